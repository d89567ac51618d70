package com.mimetia.cordova.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
@Config(shadows = GenerateReportPluginTest.TextToastShadow.class)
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

	private static final String SERVICE = "GenerateReportPlugin";

	private MainActivity activity;
	private CordovaWebView appView;
	private NativeToJsMessageQueue queue;
	private File pdf;

	@Before
	public void startApp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		appView = ReflectionHelpers.getField(activity, "appView");
		queue = ReflectionHelpers.getField(appView, "nativeToJsMessageQueue");
		queue.setBridgeMode(0);
		pdf = new File((String) ReflectionHelpers.getStaticField(GenerateReportPlugin.class, "FILE"));
		pdf.getParentFile().mkdirs();
		pdf.delete();
	}

	private String exec(String action, String callbackId, String args) {
		appView.getPluginManager().exec(SERVICE, action, callbackId, args);
		return queue.popAndEncode(false);
	}

	private void header(String unit) {
		assertNull(exec("generateReportHeader", "h1", "[{\"generalData\":{\"KEmail\":\"tester@example.com\","
				+ "\"KProjectUserId\":\"P-42\",\"KUnit\":\"" + unit + "\",\"KPerformedBy\":\"Ann Smith\","
				+ "\"KProjectName\":\"North Wing\",\"KSystemID\":\"AHU-7\",\"KTestPressure\":\"2 in wg\"}}]"));
	}

	/** count entries of allowable leakage 1.25 cfm each */
	private static String body(int count) {
		StringBuilder body = new StringBuilder("[{\"body\":[");
		for (int i = 0; i < count; i++) {
			body.append(i == 0 ? "" : ",").append("{\"ductShape\":\"Round\",\"dimensions\":\"12 x 12\","
					+ "\"ductLength\":\"10\",\"surfaceArea\":\"31.4\",\"leakageClass\":\"6\","
					+ "\"leakFactor\":\"0.5\",\"allowableLeak\":\"1.25 cfm\"}");
		}
		return body.append("]}]").toString();
	}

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
}
