/*
 * Serves script assets by path from one shared static byte array: a fixed map gives each path an
 * offset and length in that array, readAsset looks the range up, hands the array and range to
 * TiVerify.filterDataInRange through reflection, and builds a String from whatever bytes come
 * back. Static fields initialize in textual order, so assetsBytes exists before the map. An
 * unknown path yields null, and a failed reflective call yields an empty string.
 */
package de.cydenor.human;
import java.lang.reflect.Method;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	/**
	 * ISO-8859-1 encodes each char as exactly one byte, so the ranges' offsets count chars of the
	 * buffer and bytes of this array alike.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();

	/**
	 * The scripts' encrypted bytes are not part of this source, so this is an empty buffer of the
	 * size that the ranges below need: the last one ends at 311280 + 4384 = 315664.
	 */
	private static CharBuffer initAssetsBytes() {
		return CharBuffer.allocate(315664);
	}

	// @formatter:off
	private static final Map<String, Range> assets = initAssets();
	/**
	 * Ranges sit end to end with no gaps: each offset is the previous offset plus its length, e.g.
	 * fr.js covers 0 to 12672, where legal-notice.js starts, and 12672 + 3472 = 16144 starts
	 * main/script.js.
	 */
	private static Map<String, Range> initAssets() {
		Map<String, Range> m = new HashMap<String, Range>();
		m.put("translations/fr.js", new Range(0, 12672));
		m.put("views/contact/legal-notice.js", new Range(12672, 3472));
		m.put("views/contact/main/script.js", new Range(16144, 400));
		m.put("models/flyer.js", new Range(16544, 1344));
		m.put("db.js", new Range(17888, 720));
		m.put("models/video.js", new Range(18608, 2816));
		m.put("views/products/downloadall.js", new Range(21424, 1952));
		m.put("views/contact/company-profile.js", new Range(23376, 2240));
		m.put("views/titlebar.js", new Range(25616, 2592));
		m.put("views/components/ti/document-viewer.js", new Range(28208, 3216));
		m.put("views/components/web/mootools-core-1.4.5-full-nocompat-yc.js", new Range(31424, 83600));
		m.put("models/foo.js", new Range(115024, 1008));
		m.put("views/videos/detail.js", new Range(116032, 1664));
		m.put("config/core.js", new Range(117696, 1296));
		m.put("views/components/ti/view-expander.js", new Range(118992, 1984));
		m.put("views/videos/main.js", new Range(120976, 4368));
		m.put("views/components/ti/activity-indicator.js", new Range(125344, 816));
		m.put("views/contact/main.js", new Range(126160, 4064));
		m.put("config/style.js", new Range(130224, 3216));
		m.put("views/products/main/script.js", new Range(133440, 816));
		m.put("views/image-view.js", new Range(134256, 816));
		m.put("models/product.js", new Range(135072, 20576));
		m.put("basic.js", new Range(155648, 384));
		m.put("views/products/main.js", new Range(156032, 18688));
		m.put("views/news/detail.js", new Range(174720, 1552));
		m.put("views/start/script.js", new Range(176272, 160));
		m.put("views/news/main.js", new Range(176432, 3648));
		m.put("views/components/ti/progress-indicator.js", new Range(180080, 1360));
		m.put("views/contact/contact.js", new Range(181440, 10928));
		m.put("views/login/pre-login.js", new Range(192368, 3248));
		m.put("views/products/search.js", new Range(195616, 4128));
		m.put("models/pdfdownloader.js", new Range(199744, 3344));
		m.put("views/start/main.js", new Range(203088, 4928));
		m.put("views/products/documents.js", new Range(208016, 7360));
		m.put("views/products/interactive/main.js", new Range(215376, 1424));
		m.put("models/product-of-the-month.js", new Range(216800, 2768));
		m.put("views/products/product-of-the-month.js", new Range(219568, 2832));
		m.put("models/news.js", new Range(222400, 2960));
		m.put("views/components/web/view-expander.js", new Range(225360, 560));
		m.put("libraries/flurry.js", new Range(225920, 2256));
		m.put("models/user.js", new Range(228176, 6368));
		m.put("app.js", new Range(234544, 3824));
		m.put("views/wrapper.js", new Range(238368, 576));
		m.put("libraries/i18n.js", new Range(238944, 672));
		m.put("views/products/product.js", new Range(239616, 12048));
		m.put("views/components/ti/pdf-viewer.js", new Range(251664, 4528));
		m.put("libraries/csv-parser.js", new Range(256192, 544));
		m.put("views/news/script.js", new Range(256736, 208));
		m.put("translations/en.js", new Range(256944, 12912));
		m.put("views/contact/language.js", new Range(269856, 3168));
		m.put("models/model.js", new Range(273024, 1056));
		m.put("views/products/flyers.js", new Range(274080, 4704));
		m.put("views/login/logout.js", new Range(278784, 672));
		m.put("translations/es.js", new Range(279456, 12576));
		m.put("views/application-tab-group.js", new Range(292032, 3216));
		m.put("models/contact.js", new Range(295248, 1344));
		m.put("libraries/acs-cloud.js", new Range(296592, 3024));
		m.put("models/document.js", new Range(299616, 11664));
		m.put("views/login/login.js", new Range(311280, 4384));
		// Wrapping makes the map read-only, so any later put throws UnsupportedOperationException.
		return Collections.unmodifiableMap(m);
	}
	// @formatter:on

    @Override
	public String readAsset(String path) {
		// The key must match exactly, with no path normalization; a null path also finds nothing,
		// since no null key is stored.
		Range r = assets.get(path);
		if (r == null) {
			return null;
        }
		// new String(byte[]) decodes with the platform default charset; after a failed lookup in
		// filterDataInRange the empty array gives "".
		return new String(filterDataInRange(assetsBytes, r.offset, r.length));
    }

	private static byte[] filterDataInRange(byte[] data, int offset, int length)
    {
		byte[] o;

		try {
			// The class is found by name at run time, so it is not needed to compile this class.
			Class<?> tiVerifyClass = Class.forName("org.appcelerator.titanium.TiVerify");
			// The signature looked up is (byte[], int, int), matching the arguments passed below.
			Method filterDataInRange = tiVerifyClass.getMethod("filterDataInRange", data.getClass(), int.class, int.class);

			// The class object is passed as receiver, which Method.invoke ignores when the method
			// is static; the result is cast to byte[].
			o = (byte[]) filterDataInRange.invoke(tiVerifyClass, data, offset, length);
		} catch (Exception e) {
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
			o = new byte[]{};
        }

        return o;
    }

    /**
     * Offset and length are positions in assetsBytes; nothing here checks that a range fits inside
     * the array.
     */
    private static class Range {
		public Range(int offset, int length) {
            this.offset = offset;
            this.length = length;
        }
        int offset, length;
    }
}
