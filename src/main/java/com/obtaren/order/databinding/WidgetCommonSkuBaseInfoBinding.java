/*
 * Binds the SKU base-info widget layout, giving direct access to a goods image and the name,
 * price, SKU and stock texts. Unlike the dialog bindings it has a single inflate that takes the
 * parent and the attach flag. Both paths end in bind, which requires all five children and throws,
 * naming the first one missing.
 */
package com.obtaren.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public final class WidgetCommonSkuBaseInfoBinding implements ViewBinding
{
	@NonNull private final LinearLayout rootView;
	/**
	 * Filled from the image id lookup.
	 */
	@NonNull public final ImageView     ivGoodsImage;
	/**
	 * Filled from the skuTitleText id lookup.
	 */
	@NonNull public final TextView      tvGoodsName;
	@NonNull public final TextView      priceText;
	@NonNull public final TextView      skuText;
	@NonNull public final TextView      stockText;

	/**
	 * Parameter names follow the ids looked up in bind, not the public field names, so image is
	 * stored in ivGoodsImage and titleText in tvGoodsName.
	 */
	private WidgetCommonSkuBaseInfoBinding(@NonNull LinearLayout rootView,
			@NonNull ImageView image, @NonNull TextView titleText, @NonNull TextView priceText,
			@NonNull TextView skuText, @NonNull TextView stockText)
	{
		this.rootView = rootView;
		this.ivGoodsImage = image;
		this.tvGoodsName = titleText;
		this.priceText = priceText;
		this.skuText = skuText;
		this.stockText = stockText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
	{
		return this.rootView;
	}

	@NonNull
	public static WidgetCommonSkuBaseInfoBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach)
	{
		// A given parent only provides layout params here. Attaching happens afterwards when
		// attach is true, which then needs a non-null parent.
		View root = inflater.inflate(LayoutIds.widgetCommonSkuBaseInfo, parent, false);
		if (attach)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static WidgetCommonSkuBaseInfoBinding bind(@NonNull View root)
	{
		int id;
		// Lookups run image, title, price, SKU, stock. The first null jumps past the return with
		// id still naming that view.
		missingId:
		{
			id = ViewIds.image;
			ImageView image = ViewBindings.findChildViewById(root, id);
			if (image == null)
			{
				break missingId;
			}
			id = ViewIds.skuTitleText;
			TextView titleText = ViewBindings.findChildViewById(root, id);
			if (titleText == null)
			{
				break missingId;
			}
			id = ViewIds.priceText;
			TextView priceText = ViewBindings.findChildViewById(root, id);
			if (priceText == null)
			{
				break missingId;
			}
			id = ViewIds.skuText;
			TextView skuText = ViewBindings.findChildViewById(root, id);
			if (skuText == null)
			{
				break missingId;
			}
			id = ViewIds.stockText;
			TextView stockText = ViewBindings.findChildViewById(root, id);
			if (stockText == null)
			{
				break missingId;
			}
			// Assumes the root is a LinearLayout; any other type throws ClassCastException.
			return new WidgetCommonSkuBaseInfoBinding((LinearLayout) root, image, titleText,
					priceText, skuText, stockText);
		}
		// The resource name of the id that failed is appended to the exception message.
		String resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
