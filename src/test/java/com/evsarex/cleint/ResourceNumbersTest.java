package com.evsarex.cleint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The build's check that aapt gave every resource that R.java names R.java's number. */
public class ResourceNumbersTest {

    @Test
    public void aaptNumbersAreRJavaNumbers() throws Exception {
        String aapt = new String(Files.readAllBytes(Paths.get(System.getProperty("aapt.r"))), StandardCharsets.UTF_8);
        Matcher type = Pattern.compile("public static final class (\\w+) \\{([^}]*)\\}").matcher(aapt);
        Pattern field = Pattern.compile("public static final int (\\w+)=(0x[0-9a-f]+);");
        List<String> wrong = new ArrayList<>();
        int compared = 0;
        while (type.find()) {
            if (type.group(1).equals("styleable")) {
                continue;
            }
            Class<?> ours;
            try {
                ours = Class.forName("com.evsarex.cleint.R$" + type.group(1));
            } catch (ClassNotFoundException e) {
                continue;
            }
            Matcher f = field.matcher(type.group(2));
            while (f.find()) {
                int given;
                try {
                    given = ours.getField(f.group(1)).getInt(null);
                } catch (NoSuchFieldException e) {
                    continue;
                }
                compared++;
                if (given != Integer.decode(f.group(2))) {
                    wrong.add(type.group(1) + "." + f.group(1) + " aapt " + f.group(2)
                            + " R.java 0x" + Integer.toHexString(given));
                }
            }
        }
        assertTrue(compared > 0);
        assertEquals("resources whose number differs from R.java", new ArrayList<String>(), wrong);
    }
}
