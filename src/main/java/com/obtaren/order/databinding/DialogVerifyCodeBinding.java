/*
 * Binds the verification-code dialog layout, exposing its icon, content container, a
 * PayPasswordInputLayout, a progress bar, a button row, three text views and a VerifyCodeLayout.
 * Inflation goes through inflateAndAttach into bind. bind looks up nine children by id and
 * constructs the binding only when all are present. Both the password input and the code input are
 * required, so the layout must contain both. The first missing child aborts with an exception
 * naming its resource id.
 */
package com.obtaren.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.common.widget.verify.VerifyCodeLayout;
import com.obtaren.pay.widget.PayPasswordInputLayout;

import app.ids.secondary.LayoutIds;
import res.ViewIds;

/**
 * binding class
 */
public final class DialogVerifyCodeBinding implements ViewBinding
{
	@NonNull private final LinearLayout         rootView;
	@NonNull public final ImageView             icon;
	/**
	 * Found through the codeContentLayout id, not the contentLayout id used by the payment-method
	 * binding.
	 */
	@NonNull public final LinearLayout          contentLayout;
	@NonNull public final PayPasswordInputLayout passwordInput;
	@NonNull public final ProgressBar           progressBar;
	/**
	 * Resolved from the methodRow6 id, the same id the payment-method dialog uses for its sixth
	 * row, so that id must exist in this layout too.
	 */
	@NonNull public final LinearLayout          buttonLayout;
	/**
	 * Looked up by verifyTitleText, while subtitleText shares the plain subtitleText id with the
	 * payment-method dialog.
	 */
	@NonNull public final TextView              titleText;
	@NonNull public final TextView              subtitleText;
	@NonNull public final TextView              messageText;
	@NonNull public final VerifyCodeLayout      verifyCodeInput;

	/**
	 * Private; it is reached only from bind, after all nine lookups succeed.
	 */
	private DialogVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
			@NonNull LinearLayout contentLayout,
			@NonNull PayPasswordInputLayout passwordInput, @NonNull ProgressBar progressBar,
			@NonNull LinearLayout buttonLayout, @NonNull TextView titleText,
			@NonNull TextView subtitleText, @NonNull TextView messageText,
			@NonNull VerifyCodeLayout verifyCodeInput)
	{
		this.rootView = rootView;
		this.icon = icon;
		this.contentLayout = contentLayout;
		this.passwordInput = passwordInput;
		this.progressBar = progressBar;
		this.buttonLayout = buttonLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.messageText = messageText;
		this.verifyCodeInput = verifyCodeInput;
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
	{
		return this.rootView;
	}

	@NonNull
	public static DialogVerifyCodeBinding inflate(
			@NonNull LayoutInflater inflater)
	{
		// Inflates detached and with no parent, so the returned root has no parent view.
		return inflateAndAttach(inflater, null, false);
	}

	@NonNull
	public static DialogVerifyCodeBinding inflateAndAttach(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach)
	{
		// attachToRoot stays false so inflate returns the inflated root. Adding it to the parent
		// is done below, only when attach is true.
		View root = inflater.inflate(LayoutIds.dialogVerifyCode, parent, false);
		if (attach)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogVerifyCodeBinding bind(@NonNull View root)
	{
		int id;
		// A null from any lookup breaks to the error path; id keeps the value of the failed
		// lookup.
		missingId:
		{
			id = ViewIds.icon;
			ImageView icon = ViewBindings.findChildViewById(root, id);
			if (icon == null)
			{
				break missingId;
			}
			id = ViewIds.codeContentLayout;
			LinearLayout contentLayout = ViewBindings.findChildViewById(root, id);
			if (contentLayout == null)
			{
				break missingId;
			}
			id = ViewIds.passwordInput;
			PayPasswordInputLayout passwordInput = ViewBindings.findChildViewById(root, id);
			if (passwordInput == null)
			{
				break missingId;
			}
			id = ViewIds.progressBar;
			ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
			if (progressBar == null)
			{
				break missingId;
			}
			// This methodRow6 lookup is what fills the buttonLayout field.
			id = ViewIds.methodRow6;
			LinearLayout buttonLayout = ViewBindings.findChildViewById(root, id);
			if (buttonLayout == null)
			{
				break missingId;
			}
			id = ViewIds.verifyTitleText;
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
			id = ViewIds.verifyMessageText;
			TextView messageText = ViewBindings.findChildViewById(root, id);
			if (messageText == null)
			{
				break missingId;
			}
			id = ViewIds.verifyCodeInput;
			VerifyCodeLayout verifyCodeInput = ViewBindings.findChildViewById(root, id);
			if (verifyCodeInput == null)
			{
				break missingId;
			}
			// Assumes the root is a LinearLayout. Arguments must follow the constructor's
			// parameter order.
			return new DialogVerifyCodeBinding((LinearLayout) root, icon, contentLayout,
					passwordInput, progressBar, buttonLayout, titleText,
					subtitleText, messageText, verifyCodeInput);
		}
		// Reports the missing view by resource name, for example the verifyCodeInput id if only
		// that last lookup fails.
		String resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
