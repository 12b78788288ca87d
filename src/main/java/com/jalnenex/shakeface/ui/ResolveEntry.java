/*
 * One chooser row: the resolved activity, its display label, the intent to launch, and an icon
 * that starts null and is filled in on first display.
 */
package com.jalnenex.shakeface.ui;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

final class ResolveEntry
{
  final ChooserActivity activity;
  Drawable icon;
  Intent intent;
  CharSequence label;
  ResolveInfo resolveInfo;
  
  ResolveEntry(ChooserActivity chooserActivity, ResolveInfo resolveInfo, CharSequence label, Intent intent)
  {
    activity = chooserActivity;
    this.resolveInfo = resolveInfo;
    this.label = label;
    this.intent = intent;
  }
}
