package com.talvaria.operationalreporting;

import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.client.Error;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.core.eventlog.EventLog;

import java.text.MessageFormat;

/**
 * Localized texts of operational reporting: UI labels from the UI message pack and error
 * messages from the system message pack, in the current locale.
 */
public final class I18NUtility {

	private I18NUtility() {
	}

	/**
	 * The UI label of the key; the key itself when it has no text.
	 */
	public static String getUILabel(ServerImpl server, String key) {
		return getUILabel(server, key, key);
	}

	/**
	 * The UI label of the key; defaultText when the pack cannot be read or has no such key.
	 */
	public static String getUILabel(ServerImpl server, String key, String defaultText) {
		String text = lookupUILabel(server, key);
		return (text != null) ? text : defaultText;
	}

	/**
	 * The UI label of the key with its {n} placeholders filled from args; the key itself when it
	 * has no text.
	 */
	public static String getUILabel(ServerImpl server, String key, String[] args) {
		String pattern = lookupUILabel(server, key);
		if (pattern == null) {
			// A missing label returns the bare key; args are not applied to it.
			return key;
		}
		// With args, MessageFormat rules apply to the label text, so a single quote must be
		// doubled to show. Without args the pattern is returned unformatted, placeholders
		// included.
		return (args != null) ? MessageFormat.format(pattern, (Object[]) args) : pattern;
	}

	/**
	 * The error message of the id with its arguments filled in (args may be null).
	 */
	public static String getErrMsg(ServerImpl server, String messageId, String[] args) {
		return new Error(messageId, args, server).getLocalizedErrorMessage();
	}

	/**
	 * The error message of the id about the given object, with its arguments filled in.
	 */
	public static String getErrMsg(Keyed object, String messageId, String[] args) {
		return new Error(object, messageId, args).getLocalizedErrorMessage();
	}

	private static String lookupUILabel(ServerImpl server, String key) {
		// A null server falls back to the default server. If there is none, or the key is null,
		// the lookup gives null and callers use their default text.
		ServerImpl svr = (server != null) ? server : ServerImpl.getDefaultServer();
		if (svr == null || key == null) {
			return null;
		}
		try {
			DsMessages messages = svr.getMessagesManager().getUIMessages();
			return (messages != null) ? messages.getValue(key) : null;
		} catch (Exception e) {
			// A failure reading the pack is logged and treated like a missing label rather than
			// passed to the caller.
			EventLog.logException(e, I18NUtility.class, "getUILabel(" + key + ")");
			return null;
		}
	}
}
