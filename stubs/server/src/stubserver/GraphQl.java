// Stand-in server (see StubServer): reads just enough of a GraphQL document (the operation's selection sets,
// named fragments and their spreads, aliases; arguments are skipped) to return the selected fields of a result.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class GraphQl {
  private GraphQl() {}

  static final class Field {
    String name, alias, spread;
    List<Field> selection;
  }

  private final List<String> tokens = new ArrayList<>();
  private int pos;

  static JsonElement select(JsonObject data, String document) {
    GraphQl p = new GraphQl();
    p.tokenize(document);
    List<Field> operation = null;
    Map<String, List<Field>> fragments = new HashMap<>();
    while (p.pos < p.tokens.size()) {
      String t = p.tokens.get(p.pos);
      if (t.equals("fragment")) {
        String name = p.tokens.get(p.pos + 1);
        p.pos += 4; // fragment Name on Type
        fragments.put(name, p.selectionSet());
      } else if (t.equals("{")) {
        operation = p.selectionSet();
      } else if (t.equals("(")) {
        p.skipArguments();
      } else {
        p.pos++;
      }
    }
    return project(data, operation, fragments);
  }

  private void tokenize(String s) {
    for (int i = 0; i < s.length(); ) {
      char c = s.charAt(i);
      if (Character.isWhitespace(c) || c == ',') { i++; continue; }
      if (c == '#') { while (i < s.length() && s.charAt(i) != '\n') i++; continue; }
      if (c == '"') { int j = s.indexOf('"', i + 1); tokens.add(s.substring(i, j + 1)); i = j + 1; continue; }
      if (s.startsWith("...", i)) { tokens.add("..."); i += 3; continue; }
      if ("{}():!$@[]=".indexOf(c) >= 0) { tokens.add(String.valueOf(c)); i++; continue; }
      int j = i;
      while (j < s.length() && (Character.isLetterOrDigit(s.charAt(j)) || s.charAt(j) == '_' || s.charAt(j) == '-' || s.charAt(j) == '.')) j++;
      tokens.add(s.substring(i, Math.max(j, i + 1)));
      i = Math.max(j, i + 1);
    }
  }

  private void skipArguments() {
    int depth = 0;
    do {
      String t = tokens.get(pos++);
      if (t.equals("(")) depth++;
      if (t.equals(")")) depth--;
    } while (depth > 0);
  }

  private List<Field> selectionSet() {
    List<Field> fields = new ArrayList<>();
    pos++; // {
    while (!tokens.get(pos).equals("}")) {
      Field f = new Field();
      if (tokens.get(pos).equals("...")) {
        pos++;
        // An inline fragment's type condition is dropped and its fields are always merged in,
        // unlike the GraphQL specification, which applies them only when the object's type
        // matches.
        if (tokens.get(pos).equals("on")) { pos += 2; f.selection = selectionSet(); } else f.spread = tokens.get(pos++);
        fields.add(f);
        continue;
      }
      f.name = tokens.get(pos++);
      if (tokens.get(pos).equals(":")) { f.alias = f.name; f.name = tokens.get(pos + 1); pos += 2; }
      if (tokens.get(pos).equals("(")) skipArguments();
      // Directives are passed over with their arguments, so a field marked @skip(if: true) or
      // @include(if: false) is still returned here, unlike the GraphQL specification, under which
      // such a field is left out.
      while (tokens.get(pos).equals("@")) { pos += 2; if (tokens.get(pos).equals("(")) skipArguments(); }
      if (tokens.get(pos).equals("{")) f.selection = selectionSet();
      fields.add(f);
    }
    pos++; // }
    return fields;
  }

  private static JsonElement project(JsonElement value, List<Field> selection, Map<String, List<Field>> fragments) {
    if (value == null || value.isJsonNull() || selection == null) return value == null ? JsonNull.INSTANCE : value;
    if (value.isJsonArray()) {
      JsonArray out = new JsonArray();
      for (JsonElement e : value.getAsJsonArray()) out.add(project(e, selection, fragments));
      return out;
    }
    JsonObject source = value.getAsJsonObject(), out = new JsonObject();
    fill(source, out, selection, fragments);
    return out;
  }

  private static void fill(JsonObject source, JsonObject out, List<Field> selection, Map<String, List<Field>> fragments) {
    for (Field f : selection) {
      if (f.spread != null) { fill(source, out, fragments.get(f.spread), fragments); continue; }
      if (f.name == null) { fill(source, out, f.selection, fragments); continue; }
      String key = f.alias != null ? f.alias : f.name;
      JsonElement v = source.get(f.name);
      out.add(key, f.selection == null ? (v == null ? JsonNull.INSTANCE : v) : project(v, f.selection, fragments));
    }
  }
}
