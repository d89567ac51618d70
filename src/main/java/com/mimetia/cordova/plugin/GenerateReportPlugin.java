/*
 * Cordova plugin that builds a PDF report through CreatePdf and hands it to the device, taking its
 * action name and JSON arguments from JavaScript. One CreatePdf instance, the fixed output path,
 * the recipient and the project id are held across calls. The header action opens the document and
 * stores the recipient and project id. The table action adds content and opens the file in a PDF
 * viewer. The email action checks connectivity, adds content and starts a send intent that reuses
 * the stored recipient and id, so the header action is expected to run first.
 */
package com.mimetia.cordova.plugin;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.DocumentException;
import com.mimetia.util.CreatePdf;

import java.io.File;
import java.io.FileNotFoundException;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GenerateReportPlugin extends CordovaPlugin {

	private static final String TAG = "GenerateReportPlugin";

	/**
	 * Built once when the class loads from the external storage root; every action writes to or
	 * reads from this one path.
	 */
	private static String FILE = Environment.getExternalStorageDirectory()+ File.separator + "Leakage_report.pdf";
	private static final String PRINT_HEADER_ACTION = "generateReportHeader";
	private static final String PRINT_TABLE_ACTION = "generateReport";
	private static final String EMAIL_REPORT = "emailReport";

	/**
	 * Kept per plugin object so that content added by later actions goes to the document opened by
	 * the header action.
	 */
	private CreatePdf createPdf = new CreatePdf();

	/**
	 * A one-element array because Intent.EXTRA_EMAIL takes an array of addresses; its slot is
	 * filled only by the header action.
	 */
	private String toEmail[] = new String[1];
	/**
	 * Set only by the header action; if the email action runs first, string concatenation puts the
	 * text "null" in the body.
	 */
	private String projectID;


	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext)  throws JSONException {
		Log.d(TAG,"File path: "+FILE);
		Log.d(TAG,"------Execute Method Executed------");

		// The application context serves for toasts and for looking up the connectivity service.
		Context context = cordova.getActivity().getApplicationContext();

		if (PRINT_HEADER_ACTION.equals(action)) {

			Log.d(TAG,"------Inside print header action------");

			// The first argument must be an object holding "generalData"; if it is absent, the
			// JSONException leaves execute before any file is touched.
			JSONObject headerArgument=args.getJSONObject(0);

			JSONObject headerData= headerArgument.getJSONObject("generalData");
			Log.d(TAG,""+headerData);

			// Both keys are read before the document is opened, so a missing key fails the call
			// without creating the report.
			toEmail[0]= headerData.getString("KEmail");
			projectID= headerData.getString("KProjectUserId");

			// Failures here are printed and answered as errors; success once the header is written.
			try {
				createPdf.openDocument(FILE, headerData);
				callbackContext.success();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
				callbackContext.error(e.getMessage());
			} catch (DocumentException e) {
				e.printStackTrace();
				callbackContext.error(e.getMessage());
			}


		} else if (PRINT_TABLE_ACTION.equals(action)) {
			Log.d(TAG,"--------Inside print table action------");
			Log.d(TAG,""+args);

			// The whole argument array goes to CreatePdf, and the file it returns is checked
			// before use.
			File pdfFile = createPdf.addContent(args);


			if(pdfFile.exists()){
				Uri path = Uri.fromFile(pdfFile);

				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(path, "application/pdf");
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					cordova.getActivity().startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// No app can view PDFs, so a toast is shown instead; the callback still
					// reports success afterwards because the file exists.
					Toast toast =Toast.makeText(context, "PDF Viewer Not Installed", Toast.LENGTH_LONG);
					//center the text; a text toast has no view for apps that target 30 or more on Android 11+

					TextView v = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);       // get toast view message and set alignment
					if( v != null){
						v.setGravity(Gravity.CENTER);
						}
					toast.show();
					}
				// success is reported only when the file exists; else an error is.
				callbackContext.success();
				} else {
					callbackContext.error("Report not written");
				}


			} else if (EMAIL_REPORT.equals(action)) {
				Log.d(TAG,"--------------Inside email report--------------");

				//Check for internet connection
				ConnectivityManager cm =(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
				// getActiveNetworkInfo returns null when no network is active, which the next line
				// treats as offline.
				NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
				boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

				Log.d(TAG,"isConnected: "+isConnected);

				// When offline, only a toast is shown and no content is added to the report.
				if(!isConnected){
					Toast toast =Toast.makeText(context, "Please check your internet connection and try again.", Toast.LENGTH_LONG);
					//center the text; a text toast has no view for apps that target 30 or more on Android 11+

					TextView v = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
					// get toast view message and set alignment
					if( v != null){
						v.setGravity(Gravity.CENTER);
						}
					toast.show();

					} else {

						// The project id stored by the header action is placed in the body.
						String msgBody= "Dear User, \n\n" +
							"Please find attached report related to project id: "+ projectID+". The report was generated using MIMETIA Leakage Application. " +
							"\n\nRegards,\nMIMETIA Leakage App";

						// Content is added only after connectivity is confirmed.
						File pdfFile = createPdf.addContent(args);


						if(pdfFile.exists()){
							Uri path = Uri.fromFile(pdfFile);

							Intent emailIntent = new Intent(Intent.ACTION_SEND);
							emailIntent.putExtra(Intent.EXTRA_EMAIL, toEmail);
							emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Report Info -- MIMETIA Leakage App");
							emailIntent.setType("plain/text");
							emailIntent.putExtra(Intent.EXTRA_TEXT, msgBody);
							// The file Uri is attached as EXTRA_STREAM so the mail app receives
							// the PDF together with the text body.
							if(path != null){
								emailIntent.putExtra(Intent.EXTRA_STREAM, path);
								}

							cordova.getActivity().startActivity(emailIntent);
							}

					}

				}



			// Any other action is answered INVALID_ACTION by Cordova.
			return PRINT_HEADER_ACTION.equals(action) || PRINT_TABLE_ACTION.equals(action) || EMAIL_REPORT.equals(action);
		}

	}
