package com.jalnenex.shakeface.ui;

import android.content.pm.PackageManager;

import java.text.Collator;
import java.util.Comparator;

/**
 * Sorts ResolveEntry items by label with default-locale collation; any other element type fails
 * the cast.
 */
final class ActivityLabelComparator
  implements Comparator
{
  private final Collator collator = Collator.getInstance();
  private PackageManager packageManager;
  
  public ActivityLabelComparator(PackageManager packageManager)
  {
    this.packageManager = packageManager;
  }
  
  @Override
  public final int compare(Object first, Object second)
  {
    ResolveEntry firstEntry = (ResolveEntry)first;
    ResolveEntry secondEntry = (ResolveEntry)second;
    // A freshly loaded label wins; the stored label is used only when loading returns null.
    CharSequence firstLabel = firstEntry.resolveInfo.loadLabel(packageManager);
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
