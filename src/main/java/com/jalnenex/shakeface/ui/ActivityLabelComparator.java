/*
 * Compares two chooser entries by the label the package manager loads for each resolved activity;
 * ChooserAdapter uses it to sort its rows once, when the adapter is built.
 */
package com.jalnenex.shakeface.ui;

import android.content.pm.PackageManager;

import java.text.Collator;
import java.util.Comparator;

/**
 * Sorts ResolveEntry items by label with default-locale collation.
 */
final class ActivityLabelComparator
  implements Comparator<ResolveEntry>
{
  /**
   * Collator for the default locale at construction, so labels order by language rules rather than
   * raw character codes.
   */
  private final Collator collator = Collator.getInstance();
  private PackageManager packageManager;
  
  public ActivityLabelComparator(PackageManager packageManager)
  {
    this.packageManager = packageManager;
  }
  
  @Override
  public final int compare(ResolveEntry firstEntry, ResolveEntry secondEntry)
  {
    CharSequence firstLabel = firstEntry.resolveInfo.loadLabel(packageManager);
    // When loading yields null, the label already stored on the entry is used instead.
    if (firstLabel == null) {
      firstLabel = firstEntry.label;
    }
    CharSequence secondLabel = secondEntry.resolveInfo.loadLabel(packageManager);
    if (secondLabel == null) {
      secondLabel = secondEntry.label;
    }
    return collator.compare(firstLabel.toString(), secondLabel.toString());
  }
}
