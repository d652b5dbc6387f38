package unnamed;

import android.text.TextUtils;

import java.net.URLConnection;

import okhttp3.MediaType;

public final class ContentTypes {

  public static final String CONTENT_TYPE_HEADER = "Content-Type";

  public static final MediaType OCTET_STREAM_TYPE = MediaType.parse("application/octet-stream");
  public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
  public static final MediaType TEXT_TYPE = MediaType.parse("text/plain; charset=utf-8");

  /**
   * Never returns null: an empty or null link, an unknown extension or an unparsable type all give
   * octet-stream.
   */
  public static MediaType guessMediaType(String link) {
    if (TextUtils.isEmpty(link)) {
      // default when no file name is given
      return OCTET_STREAM_TYPE;
    }
    // A '#' in a file name is removed before the lookup; where that name has no known type, a
    // link's fragment, from the first '#' on, is dropped instead.
    String type = URLConnection.getFileNameMap().getContentTypeFor(link.replace("#", ""));
    int hash = link.indexOf('#');
    if (type == null && hash >= 0) {
      type = URLConnection.getFileNameMap().getContentTypeFor(link.substring(0, hash));
    }
    if (type == null) {
      return OCTET_STREAM_TYPE;
    } else {
      MediaType mt = MediaType.parse(type);
      // MediaType.parse yields null for a malformed type string.
      return mt == null ? OCTET_STREAM_TYPE : mt;
    }
  }


}
