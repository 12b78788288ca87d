/*
 * Backs the chooser list with rows built from a caller-supplied array of intents, each resolved to
 * the activity that would handle it. Rows are sorted by label at construction, views are inflated
 * on demand, and icons are cached per row. When a row is picked, intentForPosition builds an
 * explicit intent for it from the row's own intent, or from a copy of the base intent when the row
 * has none.
 */
package com.jalnenex.shakeface.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnenex.shakefacer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ChooserAdapter
  extends BaseAdapter
{
  final ChooserActivity activity;
  /**
   * Copy of the intent passed in, used as the template for rows that carry no intent of their own.
   */
  private final Intent baseIntent;
  private final LayoutInflater inflater;
  /**
   * Rows in display order; list positions index straight into this list.
   */
  private List<ResolveEntry> items;
  
  public ChooserAdapter(ChooserActivity chooserActivity, Context context, Intent intent, Intent[] initialIntents)
  {
    activity = chooserActivity;
    baseIntent = new Intent(intent);
    // Clearing the component keeps the template implicit; intentForPosition sets a concrete
    // component on each copy.
    baseIntent.setComponent(null);
    inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    items = new ArrayList<ResolveEntry>();
    if (initialIntents != null) {
      for (int i = 0; i < initialIntents.length; i++)
      {
        Intent candidate = initialIntents[i];
        if (candidate != null)
        {
          // A candidate that no installed activity can handle resolves to null and is skipped, so
          // there can be fewer rows than array elements.
          ActivityInfo activityInfo = candidate.resolveActivityInfo(chooserActivity.getPackageManager(), 0);
          if (activityInfo != null)
          {
            ResolveInfo resolveInfo = new ResolveInfo();
            resolveInfo.activityInfo = activityInfo;
            // Labeled intents carry their own label and icon
            if ((candidate instanceof LabeledIntent))
            {
              LabeledIntent labeledIntent = (LabeledIntent)candidate;
              resolveInfo.resolvePackageName = labeledIntent.getSourcePackage();
              resolveInfo.labelRes = labeledIntent.getLabelResource();
              resolveInfo.nonLocalizedLabel = labeledIntent.getNonLocalizedLabel();
              resolveInfo.icon = labeledIntent.getIconResource();
            }
            // The label is loaded once and stored; getView shows this stored label, while the
            // comparator reloads labels when sorting.
            items.add(new ResolveEntry(chooserActivity, resolveInfo, resolveInfo.loadLabel(chooserActivity.getPackageManager()), candidate));
          }
        }
      }
    }
    // With zero or one row there is nothing to order.
    if (items.size() > 1) {
      Collections.sort(items, new ActivityLabelComparator(chooserActivity.packageManager));
    }
  }
  
  @Override
  public final int getCount()
  {
    if (items != null) {
      return items.size();
    }
    return 0;
  }
  
  @Override
  public final Object getItem(int position)
  {
    // Returns the boxed position, not the row; row data is read through getResolveInfo or
    // intentForPosition.
    return Integer.valueOf(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    return position;
  }
  
  public final ResolveInfo getResolveInfo(int position)
  {
    if (items == null) {
      return null;
    }
    return items.get(position).resolveInfo;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View itemView = convertView;
    // A recycled view is reused as is; only a null convertView leads to inflation.
    if (convertView == null) {
      itemView = inflater.inflate(R.layout.photosender_list_item, parent, false);
    }
    ResolveEntry entry = items.get(position);
    TextView textView = (TextView)itemView.findViewById(R.id.text1);
    ImageView iconView = (ImageView)itemView.findViewById(R.id.icon);
    textView.setText(entry.label);
    // The icon loads on first display and is cached on the entry, so scrolling back to a row does
    // not reload it.
    if (entry.icon == null) {
      entry.icon = entry.resolveInfo.loadIcon(activity.packageManager);
    }
    iconView.setImageDrawable(entry.icon);
    return itemView;
  }
  
  public final Intent intentForPosition(int position)
  {
    if (items == null) {
      return null;
    }
    ResolveEntry entry = items.get(position);
    // Building a new intent leaves the stored row intent and the template untouched between
    // clicks.
    Intent result = new Intent(entry.intent != null ? entry.intent : baseIntent);
    ActivityInfo activityInfo = entry.resolveInfo.activityInfo;
    // Sets an explicit component from the resolved activity's package and class name, so the
    // chosen activity is launched directly without a new resolution.
    result.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
    return result;
  }
}
