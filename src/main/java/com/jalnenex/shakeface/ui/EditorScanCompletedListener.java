/*
 * Media scanner completion callback for the editor activity; its body is empty, so a finished scan
 * triggers no further action.
 */
package com.jalnenex.shakeface.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class EditorScanCompletedListener
  implements MediaScannerConnection.OnScanCompletedListener
{
  final EditorActivity activity;
  
  EditorScanCompletedListener(EditorActivity editorActivity)
  {
    activity = editorActivity;
  }
  
  @Override
  public final void onScanCompleted(String path, Uri uri) {}
}
