/*
 * Binds the order action button widget: a delete icon, a FlexboxLayout, a RelativeLayout and nine
 * action text views. inflate inflates the layout, optionally adds it to the parent and hands the
 * root to bind. bind looks up twelve children by id in order. The private constructor then maps
 * the generic ids (actionIcon, relativeLayout, actionText1 to actionText9) onto the named public
 * fields. Any missing child stops the lookups and raises a NullPointerException naming that id.
 */
package com.obtaren.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import app.ids.secondary.LayoutIds;
import res.ViewIds;

/**
 * binding class
 */
public final class WidgetOrderActionBtnLayoutBinding implements ViewBinding
{
	@NonNull private final LinearLayout  rootView;
	/**
	 * Set from the actionIcon lookup.
	 */
	@NonNull public final ImageView      ivDelete;
	/**
	 * A FlexboxLayout from the flexbox library; bind requires it to be present.
	 */
	@NonNull public final FlexboxLayout  flexLayout;
	/**
	 * Set from the relativeLayout id lookup.
	 */
	@NonNull public final RelativeLayout rlBtns;
	/**
	 * The nine text fields are filled by position. actionText1 goes to tvCardCode, actionText2 to
	 * tvOrderBuyAgain, and so on until actionText9 goes to tvTrackingNumber.
	 */
	@NonNull public final TextView       tvCardCode;
	@NonNull public final TextView       tvOrderBuyAgain;
	@NonNull public final TextView       tvOrderCancel;
	@NonNull public final TextView       tvOrderEva;
	@NonNull public final TextView       tvOrderEvaAg;
	@NonNull public final TextView       tvOrderPay;
	@NonNull public final TextView       tvOrderShipping;
	@NonNull public final TextView       tvPrint;
	@NonNull public final TextView       tvTrackingNumber;

	/**
	 * Parameter order is the only link between ids and fields. Reordering either this list or the
	 * arguments in bind silently changes which view a field points at.
	 */
	private WidgetOrderActionBtnLayoutBinding(@NonNull LinearLayout rootView,
			@NonNull ImageView icon, @NonNull FlexboxLayout flexLayout,
			@NonNull RelativeLayout relativeLayout, @NonNull TextView actionText1,
			@NonNull TextView actionText2, @NonNull TextView actionText3,
			@NonNull TextView actionText4, @NonNull TextView actionText5,
			@NonNull TextView actionText6, @NonNull TextView actionText7,
			@NonNull TextView actionText8, @NonNull TextView actionText9)
	{
		this.rootView = rootView;
		this.ivDelete = icon;
		this.flexLayout = flexLayout;
		this.rlBtns = relativeLayout;
		this.tvCardCode = actionText1;
		this.tvOrderBuyAgain = actionText2;
		this.tvOrderCancel = actionText3;
		this.tvOrderEva = actionText4;
		this.tvOrderEvaAg = actionText5;
		this.tvOrderPay = actionText6;
		this.tvOrderShipping = actionText7;
		this.tvPrint = actionText8;
		this.tvTrackingNumber = actionText9;
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
	{
		return this.rootView;
	}

	@NonNull
	public static WidgetOrderActionBtnLayoutBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach)
	{
		// Inflated unattached so the returned view is the new root; the parent, when given, only
		// supplies layout params.
		View root = inflater.inflate(LayoutIds.widgetOrderActionBtnLayout, parent, false);
		// Attaching with a null parent fails at addView, so a true flag needs a container.
		if (attach)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static WidgetOrderActionBtnLayoutBinding bind(@NonNull View root)
	{
		int id;
		// Every lookup that returns null breaks out of this block, leaving id set to the failed
		// view's id.
		missingId:
		{
			id = ViewIds.actionIcon;
			ImageView icon = ViewBindings.findChildViewById(root, id);
			if (icon == null)
			{
				break missingId;
			}
			id = ViewIds.flexLayout;
			FlexboxLayout flexLayout = ViewBindings.findChildViewById(root, id);
			if (flexLayout == null)
			{
				break missingId;
			}
			id = ViewIds.relativeLayout;
			RelativeLayout relativeLayout = ViewBindings.findChildViewById(root, id);
			if (relativeLayout == null)
			{
				break missingId;
			}
			// Nine text lookups follow in numeric order. If actionText5 is missing, for example,
			// the exception names actionText5 and actionText6 to actionText9 are never looked up.
			id = ViewIds.actionText1;
			TextView actionText1 = ViewBindings.findChildViewById(root, id);
			if (actionText1 == null)
			{
				break missingId;
			}
			id = ViewIds.actionText2;
			TextView actionText2 = ViewBindings.findChildViewById(root, id);
			if (actionText2 == null)
			{
				break missingId;
			}
			id = ViewIds.actionText3;
			TextView actionText3 = ViewBindings.findChildViewById(root, id);
			if (actionText3 == null)
			{
				break missingId;
			}
			id = ViewIds.actionText4;
			TextView actionText4 = ViewBindings.findChildViewById(root, id);
			if (actionText4 == null)
			{
				break missingId;
			}
			id = ViewIds.actionText5;
			TextView actionText5 = ViewBindings.findChildViewById(root, id);
			if (actionText5 == null)
			{
				break missingId;
			}
			id = ViewIds.actionText6;
			TextView actionText6 = ViewBindings.findChildViewById(root, id);
			if (actionText6 == null)
			{
				break missingId;
			}
			id = ViewIds.actionText7;
			TextView actionText7 = ViewBindings.findChildViewById(root, id);
			if (actionText7 == null)
			{
				break missingId;
			}
			id = ViewIds.actionText8;
			TextView actionText8 = ViewBindings.findChildViewById(root, id);
			if (actionText8 == null)
			{
				break missingId;
			}
			id = ViewIds.actionText9;
			TextView actionText9 = ViewBindings.findChildViewById(root, id);
			if (actionText9 == null)
			{
				break missingId;
			}
			// Assumes the root is a LinearLayout. The texts are passed positionally as actionText1
			// to actionText9.
			return new WidgetOrderActionBtnLayoutBinding((LinearLayout) root, icon, flexLayout,
					relativeLayout, actionText1, actionText2,
					actionText3, actionText4, actionText5, actionText6,
					actionText7, actionText8, actionText9);
		}
		// Converts the failed id to its resource name for the exception message.
		String resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
