/*
 * Holds one item placed on a face; FaceRepositoryImpl writes each field under its own JSON key.
 */
package com.jalnenex.shakeface.data.model;

import java.io.Serializable;

/**
 * Written as one element of FaceRecord.itemJson.
 */
public final class ItemRecord implements Serializable {
	public int itemId;
	public int key;
	public int color;
	public int position;
	public long faceKey;
	public int category;
	public String itemUrl;
	public String itemType;
}
