// Stand-in for the upload client's request parameters (c.a.a.a.b_2, used by ShareOrderActivity):
// text fields and file parts of one multipart/form-data request, in the order they are added.
package c.a.a.a;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

public class b_2 {
    final Map<String, String> texts = new LinkedHashMap<String, String>();
    final Map<String, File> files = new LinkedHashMap<String, File>();

    /** Adds a text field. */
    public void a(String key, String value) {
        texts.put(key, value);
    }

    /** Adds a file part; the file must exist. */
    public void a(String key, File file) throws FileNotFoundException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        files.put(key, file);
    }

    public Map<String, String> getTexts() {
        return texts;
    }

    public Map<String, File> getFiles() {
        return files;
    }
}
