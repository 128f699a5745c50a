// Stand-in for the app's backend: the in-memory store, tables of JSON objects, started from seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Store {

    private final JsonObject tables;

    private Store(JsonObject tables) {
        this.tables = tables;
    }

    static Store load(File seed) throws IOException {
        return new Store(JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** Every row of the table (a new table starts empty). */
    List<JsonObject> all(String table) {
        if (!tables.has(table)) {
            tables.add(table, new JsonArray());
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : tables.getAsJsonArray(table)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : all(table)) {
            if (s(row, field).equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row whose field is the value, or null. */
    JsonObject find(String table, String field, String value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The first row whose two fields are the two values, or null. */
    JsonObject find(String table, String field, String value, String field2, String value2) {
        for (JsonObject row : where(table, field, value)) {
            if (s(row, field2).equals(value2)) {
                return row;
            }
        }
        return null;
    }

    /** Adds the row, giving it the next number as "id" when it has none. */
    JsonObject add(String table, JsonObject row) {
        all(table);
        if (!row.has("id")) {
            long max = 0;
            for (JsonObject r : all(table)) {
                try {
                    max = Math.max(max, Long.parseLong(s(r, "id")));
                } catch (NumberFormatException ignored) {
                    // ids that are not numbers take no part in the count
                }
            }
            row.addProperty("id", String.valueOf(max + 1));
        }
        tables.getAsJsonArray(table).add(row);
        return row;
    }

    boolean remove(String table, JsonObject row) {
        return tables.has(table) && tables.getAsJsonArray(table).remove(row);
    }

    /** The field as a string, or "" when absent or null. */
    static String s(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Page (from 1) of the rows, limit rows a page. */
    static <T> List<T> page(List<T> rows, int page, int limit) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * limit);
        return from >= rows.size() ? new ArrayList<T>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit)));
    }
}
