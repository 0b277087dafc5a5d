// Stand-in server (see StubServer): reads a multipart/form-data body into text fields and files.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
  private Multipart() {}

  static void parse(byte[] body, String contentType, StubServer.Req r) {
    Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
    if (!b.find()) return;
    byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
    int pos = indexOf(body, delimiter, 0);
    while (pos >= 0) {
      int start = pos + delimiter.length;
      if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
      start += 2;
      int next = indexOf(body, delimiter, start);
      if (next < 0) break;
      int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
      String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
      byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
      Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
      String field = name.find() ? name.group(1) : "file";
      Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
      if (headers.contains("filename=")) {
        r.files.put(field, content);
        r.fileTypes.put(field, type.find() ? type.group(1).trim() : "application/octet-stream");
      } else {
        String text = new String(content, StandardCharsets.UTF_8);
        // Retrofit writes @Part values through Gson: a String arrives quoted
        if (text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")) text = new com.google.gson.JsonParser().parse(text).getAsString();
        r.body.addProperty(field, text);
      }
      pos = next;
    }
  }

  private static int indexOf(byte[] data, byte[] pattern, int from) {
    outer:
    for (int i = from; i <= data.length - pattern.length; i++) {
      for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
      return i;
    }
    return -1;
  }
}
