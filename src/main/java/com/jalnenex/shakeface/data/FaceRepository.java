/*
 * Declares the face storage operations: listing, inserting, updating, deleting and looking up
 * faces by their face key.
 */
package com.jalnenex.shakeface.data;

import com.jalnenex.shakeface.data.model.FaceRecord;

import java.util.ArrayList;

public interface FaceRepository {
	public ArrayList<FaceRecord> findAll();
	public int insert(FaceRecord record);
	public void update(FaceRecord record);
	public void delete(int faceKey);
	public FaceRecord find(int faceKey);
}
