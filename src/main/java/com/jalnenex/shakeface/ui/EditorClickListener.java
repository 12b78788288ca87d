/*
 * Routes clicks on a view to the editor's selectTouchedPart, passing the clicked view along.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class EditorClickListener
  implements View.OnClickListener
{
  final EditorActivity activity;
  
  EditorClickListener(EditorActivity editorActivity)
  {
    activity = editorActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Clicks are ignored while the editor has no edit target.
    if (activity.editTarget != null) {
      activity.selectTouchedPart(view);
    }
  }
}
