/*
 * Forwards any click to the chooser activity's onCancelClick; the clicked view is ignored.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class ChooserClickListener
  implements View.OnClickListener
{
  final ChooserActivity_ activity;
  
  ChooserClickListener(ChooserActivity_ chooserActivity)
  {
    activity = chooserActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    activity.onCancelClick();
  }
}
