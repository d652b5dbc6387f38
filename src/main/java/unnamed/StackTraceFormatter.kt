package unnamed

import android.os.Build

/**
 * Formats log stack elements as (File:line), shortened on older Android versions.
 */
class StackTraceFormatter : Logger.DebugTree() {
	override fun formatStackTraceElement(element: StackTraceElement) =
		("(" + element.fileName + ':'.toString() + element.lineNumber + ')'.toString()).let {
			// Below API 26, log tags are capped at 23 characters, so a 30-character result keeps
			// only its first 23.
			if (it.length > StackTraceFormatter.MAX_TAG_LENGTH && Build.VERSION.SDK_INT < 26) {
				it.substring(0, StackTraceFormatter.MAX_TAG_LENGTH)
			}
			else {
				it
			}
		}

	companion object {
		const val MAX_TAG_LENGTH = 23
	}
}
