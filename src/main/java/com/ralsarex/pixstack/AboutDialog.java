/*
 * Builds and shows the about dialog in its constructor, so creating an instance is what displays
 * it. It inflates the layout, fills in the app's version, then turns one phrase in each of several
 * license text views into a tappable link. Each link is a LinkSpan that knows a title, a file name
 * and whether that file is HTML. The dialog is created before the view is set with padding, and
 * every span is attached before show is called.
 */
package com.ralsarex.pixstack;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class AboutDialog {

	public AboutDialog(Context context) {

		LayoutInflater factory = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = factory.inflate(LayoutIds.about_dialog, null);

		AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
		mBuilder.setTitle(StringRes.about_title)
				.setPositiveButton(StringRes.ok, new NoOpClickListener(this));

		AlertDialog dialog = mBuilder.create();
		// The view is set on the created dialog rather than through the builder, so that it gets
		// 10-pixel spacing on every side.
		dialog.setView(view, 10, 10, 10, 10);

		// versionName stays null when the package lookup throws, because the catch is empty; that
		// null is then passed straight to String.format for the version line.
		String versionName = null;

		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		((TextView) view.findViewById(ViewIds.about_dialog_version)).setText(String.format(
				context.getString(StringRes.about_version), versionName));

		// Each call pairs a file name with a title string, a target view, and the phrase in that
		// view that becomes the link. The Apache license file serves three sections, and only the
		// last call passes isHtml as true.
		addLicenseSection(view, context, "license.txt", false, StringRes.about_license_agreement_title,
				ViewIds.about_dialog_license_terms, StringRes.about_license_agreement_text);
		addLicenseSection(view, context, "freeimage-license.txt", false,
				StringRes.about_freeimage_license_title, ViewIds.about_dialog_freeimage_license,
				StringRes.about_freeimage_license_text);
		addLicenseSection(view, context, "apache_license_2.0.txt", false,
				StringRes.about_achartengine_license_title,
				ViewIds.about_dialog_achartengine_license, StringRes.about_achartengine_license_text);
		addLicenseSection(view, context, "apache_license_2.0.txt", false,
				StringRes.about_apache_commons_math_license_title,
				ViewIds.about_dialog_apache_commons_math_license,
				StringRes.about_apache_commons_math_license_text);
		addLicenseSection(view, context, "android-file-dialog-license.txt", false,
				StringRes.about_android_file_dialog_license_title,
				ViewIds.about_dialog_android_file_dialog_license,
				StringRes.about_android_file_dialog_license_text);
		addLicenseSection(view, context, "lz4-license.txt", false,
				StringRes.about_lz4_license_title, ViewIds.about_dialog_lz4_license,
				StringRes.about_lz4_license_text);
		addLicenseSection(view, context, "apache_license_2.0.txt", false,
				StringRes.about_color_picker_license_title,
				ViewIds.about_dialog_color_picker_license,
				StringRes.about_color_picker_license_text);
		addLicenseSection(view, context, "OFL.txt", false,
				StringRes.about_ofl_license_title,
				ViewIds.about_dialog_linden_hill_license, StringRes.about_ofl_license_text);
		addLicenseSection(view, context, "CPOL_1.02.htm", true,
				StringRes.about_cpol_license_title, ViewIds.about_dialog_cpol,
				StringRes.about_cpol_license_text);

		dialog.show();

	}

	/**
	 * Builds a LinkSpan from the title, HTML flag and file name, then resolves the phrase string
	 * and hands both to linkifyText.
	 */
	private static void addLicenseSection(View view, Context context, String licenseFile,
			boolean isHtml, int titleId, int licenseTermsView, int licenseTextId) {
		ClickableSpan span = new LinkSpan(context, titleId, isHtml, licenseFile);
		linkifyText(view, licenseTermsView, context.getString(licenseTextId), span);
	}

	private static void linkifyText(View view, int viewId, String substring, ClickableSpan span) {
		TextView tv = (TextView) view.findViewById(viewId);
		// A ClickableSpan only receives taps when the view uses LinkMovementMethod; without this
		// line the text shows but the link does nothing.
		tv.setMovementMethod(LinkMovementMethod.getInstance());

		String text = tv.getText().toString();
		// The span is set on the text object the view returns, so the link appears without calling
		// setText again.
		Spannable textSpan = (Spannable) tv.getText();

		// Only the first occurrence of the phrase is linked. For example, the phrase "terms" in
		// "Read the terms here" gives idx 9, so the span covers 9 to 14.
		int idx = text.indexOf(substring);
		textSpan.setSpan(span, idx, idx + substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

}
