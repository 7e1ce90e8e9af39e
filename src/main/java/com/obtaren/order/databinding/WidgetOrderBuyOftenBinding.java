/*
 * Binds the frequently-bought widget, holding three RoundedImageView product images and two
 * product containers. inflate creates the layout, adds it to the parent when asked and passes the
 * root to bind. bind finds all five children by id in a fixed order. The binding is constructed
 * only when every lookup returns a view; otherwise the first missing id is reported by name in a
 * NullPointerException.
 */
package com.obtaren.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import app.ids.secondary.LayoutIds;
import res.ViewIds;

/**
 * binding class
 */
public final class WidgetOrderBuyOftenBinding implements ViewBinding
{
	@NonNull private final LinearLayout       rootView;
	/**
	 * RoundedImageView comes from the roundedimageview library. Each of the three images is a
	 * separate required field.
	 */
	@NonNull public final RoundedImageView    productImage1;
	@NonNull public final RoundedImageView    productImage2;
	@NonNull public final RoundedImageView    productImage3;
	/**
	 * Two containers are looked up, productLayout1 and productLayout2, and both must be present.
	 */
	@NonNull public final LinearLayout        productLayout1;
	@NonNull public final LinearLayout        productLayout2;

	private WidgetOrderBuyOftenBinding(@NonNull LinearLayout rootView,
			@NonNull RoundedImageView productImage1, @NonNull RoundedImageView productImage2,
			@NonNull RoundedImageView productImage3, @NonNull LinearLayout productLayout1,
			@NonNull LinearLayout productLayout2)
	{
		this.rootView = rootView;
		this.productImage1 = productImage1;
		this.productImage2 = productImage2;
		this.productImage3 = productImage3;
		this.productLayout1 = productLayout1;
		this.productLayout2 = productLayout2;
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
	{
		return this.rootView;
	}

	@NonNull
	public static WidgetOrderBuyOftenBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach)
	{
		// Inflated with attachToRoot false, so inflate returns the new root. A given parent only
		// supplies layout params.
		View root = inflater.inflate(LayoutIds.widgetOrderBuyOften, parent, false);
		// A true flag needs a non-null parent, because addView is called on it.
		if (attach)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static WidgetOrderBuyOftenBinding bind(@NonNull View root)
	{
		int id;
		// The three image lookups run first, then the two containers. The first null breaks here
		// with id still set to it.
		missingId:
		{
			id = ViewIds.productImage1;
			RoundedImageView productImage1 = ViewBindings.findChildViewById(root, id);
			if (productImage1 == null)
			{
				break missingId;
			}
			id = ViewIds.productImage2;
			RoundedImageView productImage2 = ViewBindings.findChildViewById(root, id);
			if (productImage2 == null)
			{
				break missingId;
			}
			id = ViewIds.productImage3;
			RoundedImageView productImage3 = ViewBindings.findChildViewById(root, id);
			if (productImage3 == null)
			{
				break missingId;
			}
			id = ViewIds.productLayout1;
			LinearLayout productLayout1 = ViewBindings.findChildViewById(root, id);
			if (productLayout1 == null)
			{
				break missingId;
			}
			id = ViewIds.productLayout2;
			LinearLayout productLayout2 = ViewBindings.findChildViewById(root, id);
			if (productLayout2 == null)
			{
				break missingId;
			}
			// Assumes the root is a LinearLayout; any other type throws ClassCastException.
			return new WidgetOrderBuyOftenBinding((LinearLayout) root, productImage1, productImage2,
					productImage3, productLayout1, productLayout2);
		}
		// The exception message ends with the resource name of the first id that was not found.
		String resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
