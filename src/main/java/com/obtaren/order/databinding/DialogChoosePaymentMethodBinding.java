/*
 * Wraps the inflated payment-method dialog layout and keeps direct references to its button, icon,
 * content container, six method rows and two text views, so callers do no id lookups of their own.
 * Both inflate and inflateAndAttach inflate the layout and then pass its root to bind. Callers can
 * also pass a view they already inflated straight to bind. bind resolves eleven children in a
 * fixed order and builds the binding only when every one is found; otherwise it throws. All fields
 * are final and set once, so a binding always points at the same view tree.
 */
package com.obtaren.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
public final class DialogChoosePaymentMethodBinding implements ViewBinding
{
	/**
	 * Root of the bound tree; bind casts the view it receives to LinearLayout, so the layout's top
	 * element must be one.
	 */
	@NonNull private final LinearLayout rootView;
	@NonNull public final Button        button;
	@NonNull public final ImageView     icon;
	@NonNull public final LinearLayout  contentLayout;
	/**
	 * Each of the six rows is resolved by its own id, and bind fails if any single row is absent
	 * from the layout.
	 */
	@NonNull public final LinearLayout  methodRow1;
	@NonNull public final LinearLayout  methodRow2;
	@NonNull public final LinearLayout  methodRow3;
	@NonNull public final LinearLayout  methodRow4;
	@NonNull public final LinearLayout  methodRow5;
	@NonNull public final LinearLayout  methodRow6;
	@NonNull public final TextView      titleText;
	@NonNull public final TextView      subtitleText;

	/**
	 * Private, so instances come only from bind, after every reference has been checked non-null.
	 */
	private DialogChoosePaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull Button button,
			@NonNull ImageView icon, @NonNull LinearLayout contentLayout,
			@NonNull LinearLayout methodRow1, @NonNull LinearLayout methodRow2,
			@NonNull LinearLayout methodRow3, @NonNull LinearLayout methodRow4,
			@NonNull LinearLayout methodRow5, @NonNull LinearLayout methodRow6,
			@NonNull TextView titleText, @NonNull TextView subtitleText)
	{
		this.rootView = rootView;
		this.button = button;
		this.icon = icon;
		this.contentLayout = contentLayout;
		this.methodRow1 = methodRow1;
		this.methodRow2 = methodRow2;
		this.methodRow3 = methodRow3;
		this.methodRow4 = methodRow4;
		this.methodRow5 = methodRow5;
		this.methodRow6 = methodRow6;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
	{
		// Returns the same root view that bind received.
		return this.rootView;
	}

	@NonNull
	public static DialogChoosePaymentMethodBinding inflate(
			@NonNull LayoutInflater inflater)
	{
		// With a null parent the inflated root gets no layout params from a container and is not
		// added anywhere.
		return inflateAndAttach(inflater, null, false);
	}

	@NonNull
	public static DialogChoosePaymentMethodBinding inflateAndAttach(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach)
	{
		// Inflating with attachToRoot false makes inflate return the new root rather than the
		// parent, which bind needs. The parent, when given, only supplies layout params.
		View root = inflater.inflate(LayoutIds.dialogChoosePaymentMethod, parent, false);
		// A true flag requires a non-null parent, because addView is called on it.
		if (attach)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogChoosePaymentMethodBinding bind(
			@NonNull View root)
	{
		// Holds the id of the lookup in progress, so after a break it still names the child that
		// was not found.
		int id;
		// Each failed lookup breaks out of this block to the error path below. Reaching the return
		// means all eleven children were found.
		missingId:
		{
			id = ViewIds.button;
			Button button = ViewBindings.findChildViewById(root, id);
			if (button == null)
			{
				break missingId;
			}
			id = ViewIds.icon;
			ImageView icon = ViewBindings.findChildViewById(root, id);
			if (icon == null)
			{
				break missingId;
			}
			id = ViewIds.contentLayout;
			LinearLayout contentLayout = ViewBindings.findChildViewById(root, id);
			if (contentLayout == null)
			{
				break missingId;
			}
			id = ViewIds.methodRow1;
			LinearLayout methodRow1 = ViewBindings.findChildViewById(root, id);
			if (methodRow1 == null)
			{
				break missingId;
			}
			id = ViewIds.methodRow2;
			LinearLayout methodRow2 = ViewBindings.findChildViewById(root, id);
			if (methodRow2 == null)
			{
				break missingId;
			}
			id = ViewIds.methodRow3;
			LinearLayout methodRow3 = ViewBindings.findChildViewById(root, id);
			if (methodRow3 == null)
			{
				break missingId;
			}
			id = ViewIds.methodRow4;
			LinearLayout methodRow4 = ViewBindings.findChildViewById(root, id);
			if (methodRow4 == null)
			{
				break missingId;
			}
			id = ViewIds.methodRow5;
			LinearLayout methodRow5 = ViewBindings.findChildViewById(root, id);
			if (methodRow5 == null)
			{
				break missingId;
			}
			id = ViewIds.methodRow6;
			LinearLayout methodRow6 = ViewBindings.findChildViewById(root, id);
			if (methodRow6 == null)
			{
				break missingId;
			}
			id = ViewIds.titleText;
			TextView titleText = ViewBindings.findChildViewById(root, id);
			if (titleText == null)
			{
				break missingId;
			}
			id = ViewIds.subtitleText;
			TextView subtitleText = ViewBindings.findChildViewById(root, id);
			if (subtitleText == null)
			{
				break missingId;
			}
			// Assumes the root is a LinearLayout; any other root type throws ClassCastException
			// here.
			return new DialogChoosePaymentMethodBinding((LinearLayout) root, button, icon,
					contentLayout, methodRow1, methodRow2,
					methodRow3, methodRow4, methodRow5, methodRow6,
					titleText, subtitleText);
		}
		// Turns the numeric id into its resource name for the message. For example, a layout
		// lacking only the subtitle view passes ten lookups, breaks at the last one and reports
		// the subtitleText id's name.
		String resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
