/*
 * Forwards a list row tap to the chooser activity's onRowClick with the row position, which
 * indexes the adapter's rows; the view and id are not passed on.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;
import android.widget.AdapterView;

final class ChooserItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ChooserActivity activity;
  
  ChooserItemClickListener(ChooserActivity chooserActivity)
  {
    activity = chooserActivity;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    activity.onRowClick(position);
  }
}
