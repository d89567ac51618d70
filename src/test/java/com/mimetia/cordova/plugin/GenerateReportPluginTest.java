/*
 * Robolectric tests that start the real activity, read its Cordova web view and native-to-JS
 * message queue by reflection, and call the report plug-in through the plug-in manager with JSON
 * argument strings. Each report test sends header data first, then a body of leak entries. It then
 * checks the encoded reply, any started intent or toast, and the text of the PDF the plug-in
 * writes to its FILE path. The PDF is deleted before every test, so whether it exists afterwards
 * depends only on that test's calls.
 */
package com.mimetia.cordova.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.Toast;
import android.widget.ToastPresenter;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.NativeToJsMessageQueue;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mimetia.dalc.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives the plug-in as the app's web page does: through MainActivity's Cordova plug-in manager.
 */
@RunWith(RobolectricTestRunner.class)
public class GenerateReportPluginTest {

	/** A device gives a text toast of an app that targets below 30 the framework's text view. */
	@Implements(Toast.class)
	public static class TextToastShadow extends ShadowToast {
		@Implementation
		protected static Toast makeText(Context context, CharSequence text, int duration) {
			Toast toast = ShadowToast.makeText(context, text, duration);
			toast.setView(ToastPresenter.getTextToastView(context, text));
			return toast;
		}
	}

	/**
	 * The manager resolves this name to the plug-in registered in config.xml, and the first test
	 * checks that mapping.
	 */
	private static final String SERVICE = "GenerateReportPlugin";

	private MainActivity activity;
	private CordovaWebView appView;
	private NativeToJsMessageQueue queue;
	private File pdf;

	@Before
	public void startApp() {
		// setup() drives the activity through onCreate and resume, so the web view and plug-in
		// manager exist before any test runs.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		appView = ReflectionHelpers.getField(activity, "appView");
		queue = ReflectionHelpers.getField(appView, "nativeToJsMessageQueue");
		queue.setBridgeMode(0);
		// The tests read and check the same file the plug-in writes, taken from its static FILE
		// path.
		pdf = new File((String) ReflectionHelpers.getStaticField(GenerateReportPlugin.class, "FILE"));
		// Creating the parent and deleting any earlier file means a PDF found after a test was
		// written by that test.
		pdf.getParentFile().mkdirs();
		pdf.delete();
	}

	/**
	 * Runs an action as the JavaScript bridge would and returns the queued reply, or null when the
	 * plug-in queued none. Cordova encodes a reply as S or F for success or failure, then the
	 * keep-callback flag and the status number, then the callback id, so "S01 h1 " is a finished
	 * OK reply to h1.
	 */
	private String exec(String action, String callbackId, String args) {
		appView.getPluginManager().exec(SERVICE, action, callbackId, args);
		return queue.popAndEncode(false);
	}

	/**
	 * Every report test calls this first; the project, system, pressure, tester and e-mail values
	 * sent here later appear in the PDF and the e-mail.
	 */
	private void header(String unit) {
		String answer = exec("generateReportHeader", "h1", "[{\"generalData\":{\"KEmail\":\"tester@example.com\","
				+ "\"KProjectUserId\":\"P-42\",\"KUnit\":\"" + unit + "\",\"KPerformedBy\":\"Ann Smith\","
				+ "\"KProjectName\":\"North Wing\",\"KSystemID\":\"AHU-7\",\"KTestPressure\":\"2 in wg\"}}]");
		assertTrue(answer, answer.contains("S01 h1 "));
	}

	/** count entries of allowable leakage 1.25 cfm each */
	private static String body(int count) {
		StringBuilder body = new StringBuilder("[{\"body\":[");
		for (int i = 0; i < count; i++) {
			// Entries are identical, so totals are the count times 1.25; for example, eight
			// entries give 10.0 cfm.
			body.append(i == 0 ? "" : ",").append("{\"ductShape\":\"Round\",\"dimensions\":\"12 x 12\","
					+ "\"ductLength\":\"10\",\"surfaceArea\":\"31.4\",\"leakageClass\":\"6\","
					+ "\"leakFactor\":\"0.5\",\"allowableLeak\":\"1.25 cfm\"}");
		}
		return body.append("]}]").toString();
	}

	/**
	 * Fails unless the PDF has exactly this many pages, then joins the text of pages 1 through
	 * pages.
	 */
	private String pdfText(int pages) throws Exception {
		PdfReader reader = new PdfReader(pdf.getPath());
		assertEquals(pages, reader.getNumberOfPages());
		StringBuilder text = new StringBuilder();
		for (int page = 1; page <= pages; page++) {
			text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
		}
		reader.close();
		return text.toString();
	}

	@Test
	public void startRegistersThePluginFromConfigXml() {
		assertTrue(appView.getPluginManager().getPlugin(SERVICE) instanceof GenerateReportPlugin);
	}

	@Test
	public void writesAndShowsTheReport() throws Exception {
		header("English");
		String answer = exec("generateReport", "r1", body(8));

		assertTrue(answer, answer.contains("S01 r1 "));
		// The plug-in opens the written file with a view intent typed as PDF.
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.fromFile(pdf), view.getData());
		assertEquals("application/pdf", view.getType());

		String text = pdfText(2);
		assertTrue(text, text.contains("Air Duct Leakage Summary"));
		assertTrue(text, text.contains("North Wing"));
		assertTrue(text, text.contains("AHU-7"));
		assertTrue(text, text.contains("2 in wg"));
		// Each table header contains Shape, so three pieces mean two tables: six rows in the first
		// and two in the second.
		String[] tables = text.split("Shape");
		assertEquals(3, tables.length);
		// With limit -1 trailing empty pieces are kept, so the piece count minus one is the number
		// of occurrences.
		assertEquals(6, tables[1].split("12 x 12", -1).length - 1);
		assertEquals(2, tables[2].split("12 x 12", -1).length - 1);
		assertTrue(text, text.contains("10.0 cfm"));
		assertTrue(text, text.contains("Ann Smith"));
		assertTrue(text, text.contains("cfm/100xft"));
	}

	@Test
	public void emailsTheReport() throws Exception {
		header("English");
		// The e-mail action queues no reply, so the pop returns null.
		assertNull(exec("emailReport", "e1", body(2)));

		Intent send = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertArrayEquals(new String[] { "tester@example.com" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Report Info -- MIMETIA Leakage App", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("project id: P-42."));
		assertEquals(Uri.fromFile(pdf), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(pdfText(1).contains("2.5 cfm"));
	}

	@Test
	@Config(shadows = TextToastShadow.class)
	public void offlineEmailAsksForAConnection() {
		header("English");
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the device look offline.
		shadowOf(cm).setActiveNetworkInfo(null);

		exec("emailReport", "e1", body(1));

		assertEquals("Please check your internet connection and try again.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/** Robolectric's text toast has no view, as for apps that target 30 or more on Android 11 and later. */
	@Test
	public void withoutAPdfViewerTheReportSaysSo() {
		// With activity checking on, startActivity throws when nothing resolves the intent, as
		// when no PDF viewer is installed.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		header("English");

		String answer = exec("generateReport", "r1", body(1));

		assertEquals("PDF Viewer Not Installed", ShadowToast.getTextOfLatestToast());
		// The reply is still a success, so a missing viewer only produces the toast.
		assertTrue(answer, answer.contains("S01 r1 "));
	}

	@Test
	public void anEntryWithoutAKeyIsAnErrorAndLeavesNoReport() {
		header("English");
		// The pattern matches only the end of the last entry, so only the second entry loses
		// allowableLeak.
		String answer = exec("generateReport", "r1", body(2).replace(",\"allowableLeak\":\"1.25 cfm\"}]", "}]"));

		// F09 marks a failed reply; no viewer starts and no file is left behind.
		assertTrue(answer, answer.contains("F09 r1 "));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(pdf.exists());
	}

	@Test
	public void otherUnitsGiveLitresPerSecondAndTheMetricNote() throws Exception {
		// Only the labels change, not the numbers: six entries give 7.5 lps, not a converted
		// value.
		header("Metric");
		exec("generateReport", "r1", body(6));

		String text = pdfText(1);
		assertTrue(text, text.contains("7.5 lps"));
		assertTrue(text, text.contains("lps/m"));
		assertTrue(text, text.contains("per Pa."));
	}

	@Test
	public void unknownActionIsInvalid() {
		String answer = exec("printReport", "x1", "[]");
		// F07 is a failure carrying Cordova's invalid-action status.
		assertTrue(answer, answer.contains("F07 x1 "));
	}
}
