/*
 * Binds the out-of-stock dialog layout and keeps references to its icon, a RecyclerView list and a
 * message text. inflate and inflateAndAttach inflate the layout and hand the root to bind. bind
 * resolves the three children in order and throws if any is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.secondary.LayoutIds;
import res.ViewIds;

/**
 * binding class
 */
public final class DialogOrderOutOfStockBinding implements ViewBinding
{
	@NonNull private final LinearLayout   rootView;
	@NonNull public final ImageView       icon;
	/**
	 * bind only locates this RecyclerView; no adapter or layout manager is set here.
	 */
	@NonNull public final RecyclerView    list;
	@NonNull public final TextView        messageText;

	private DialogOrderOutOfStockBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
			@NonNull RecyclerView list, @NonNull TextView messageText)
	{
		this.rootView = rootView;
		this.icon = icon;
		this.list = list;
		this.messageText = messageText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
	{
		return this.rootView;
	}

	@NonNull
	public static DialogOrderOutOfStockBinding inflate(
			@NonNull LayoutInflater inflater)
	{
		// Same as inflateAndAttach with no parent and no attaching.
		return inflateAndAttach(inflater, null, false);
	}

	@NonNull
	public static DialogOrderOutOfStockBinding inflateAndAttach(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach)
	{
		View root = inflater.inflate(LayoutIds.dialogOrderOutOfStock, parent, false);
		// Passing true with a null parent fails at addView, so callers who attach must supply the
		// container.
		if (attach)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogOrderOutOfStockBinding bind(@NonNull View root)
	{
		int id;
		// Lookups run icon, list, then message. The first null breaks here while id still holds
		// that view's id.
		missingId:
		{
			id = ViewIds.icon;
			ImageView icon = ViewBindings.findChildViewById(root, id);
			if (icon == null)
			{
				break missingId;
			}
			id = ViewIds.list;
			RecyclerView list = ViewBindings.findChildViewById(root, id);
			if (list == null)
			{
				break missingId;
			}
			id = ViewIds.messageText;
			TextView messageText = ViewBindings.findChildViewById(root, id);
			if (messageText == null)
			{
				break missingId;
			}
			return new DialogOrderOutOfStockBinding((LinearLayout) root, icon, list,
					messageText);
		}
		// The failed id's resource name becomes the message of the thrown NullPointerException.
		String resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
