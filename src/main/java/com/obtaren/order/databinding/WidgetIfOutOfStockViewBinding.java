/*
 * Binds the out-of-stock option widget, holding a left and a right container and three text views.
 * inflate creates the layout from its resource, optionally adds it to the parent and passes the
 * root to bind. bind resolves five children in a fixed order, each by its own id, and returns the
 * binding only if every one is found. A missing child ends in a NullPointerException whose message
 * carries that child's resource name.
 */
package com.obtaren.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.secondary.LayoutIds;
import res.ViewIds;

/**
 * binding class
 */
public final class WidgetIfOutOfStockViewBinding implements ViewBinding
{
	@NonNull private final LinearLayout rootView;
	/**
	 * Both containers must exist in the layout; bind treats neither as optional.
	 */
	@NonNull public final LinearLayout  leftLayout;
	@NonNull public final LinearLayout  rightLayout;
	/**
	 * firstText, secondText and thirdText map one to one onto ids of the same names.
	 */
	@NonNull public final TextView      firstText;
	@NonNull public final TextView      secondText;
	@NonNull public final TextView      thirdText;

	private WidgetIfOutOfStockViewBinding(@NonNull LinearLayout rootView,
			@NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
			@NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText)
	{
		this.rootView = rootView;
		this.leftLayout = leftLayout;
		this.rightLayout = rightLayout;
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
	{
		return this.rootView;
	}

	@NonNull
	public static WidgetIfOutOfStockViewBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach)
	{
		// Inflated unattached so the return value is the new root. The parent, if any, supplies
		// layout params.
		View root = inflater.inflate(LayoutIds.widgetIfOutOfStockView, parent, false);
		// A true flag needs a non-null parent, since addView is called on it.
		if (attach)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static WidgetIfOutOfStockViewBinding bind(@NonNull View root)
	{
		int id;
		missingId:
		{
			// First lookup. If leftLayout is absent, id stays at this value and the other four are
			// never checked.
			id = ViewIds.leftLayout;
			LinearLayout leftLayout = ViewBindings.findChildViewById(root, id);
			if (leftLayout == null)
			{
				break missingId;
			}
			id = ViewIds.rightLayout;
			LinearLayout rightLayout = ViewBindings.findChildViewById(root, id);
			if (rightLayout == null)
			{
				break missingId;
			}
			id = ViewIds.firstText;
			TextView firstText = ViewBindings.findChildViewById(root, id);
			if (firstText == null)
			{
				break missingId;
			}
			id = ViewIds.secondText;
			TextView secondText = ViewBindings.findChildViewById(root, id);
			if (secondText == null)
			{
				break missingId;
			}
			id = ViewIds.thirdText;
			TextView thirdText = ViewBindings.findChildViewById(root, id);
			if (thirdText == null)
			{
				break missingId;
			}
			// Assumes the root is a LinearLayout; arguments follow the constructor's order.
			return new WidgetIfOutOfStockViewBinding((LinearLayout) root, leftLayout, rightLayout,
					firstText, secondText, thirdText);
		}
		// Names the missing view by its resource name in the thrown exception.
		String resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
