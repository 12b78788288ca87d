/*
 * Holds one stored face: the table columns plus the item list that is kept as itemJson.
 */
package com.jalnenex.shakeface.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class FaceRecord implements Serializable {
	public long id;
	public int from;
	public int male;
	public int faceKey;
	public String name;
	public String faceUrl;
	public String itemJson;
	public ArrayList<ItemRecord> items;
}
