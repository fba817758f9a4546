/* Stand-in for the maker's shared UI library (com.tf.common): only the members this program calls. */
package com.tf.common.i18n;

import java.util.Locale;

/** Locale helpers. */
public final class LocaleUtil {
	private LocaleUtil() {
	}

	/** The locale the user interface uses. */
	public static Locale getLocale() {
		return Locale.getDefault();
	}

	/**
	 * True when menu texts need a "(N)" mnemonic label because the locale's letters are not
	 * Latin: Japanese, Korean and Chinese.
	 */
	public static boolean requiresMnemonicLabel(Locale locale) {
		String lang = locale.getLanguage();
		return lang.equals("ja") || lang.equals("ko") || lang.equals("zh");
	}
}
