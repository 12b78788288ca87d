/*
 * Fixes an item position at construction, so each click on its view calls the editor's selectItem
 * with that same position.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class EditorPositionClickListener
  implements View.OnClickListener
{
  final EditorActivity activity;
  final int position;
  
  EditorPositionClickListener(EditorActivity editorActivity, int position)
  {
    activity = editorActivity;
    this.position = position;
  }
  
  @Override
  public final void onClick(View view)
  {
    activity.selectItem(position);
  }
}
