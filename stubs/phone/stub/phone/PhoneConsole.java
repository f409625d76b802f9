/*
 * The phone console: run by ./start under Robolectric (not a test; surefire does not pick it up).
 * Reads commands from standard input, one a line, and prints the screen after each:
 *   screen | click <id-name or shown text> | type <id-name> <text> | item <list id-name> <n>
 *   | back | wait [ms] | quit
 */
package stub.phone;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(PhoneRunner.class)
public class PhoneConsole {

    @Test
    public void run() throws Exception {
        Phone phone = new Phone(System.out);
        phone.start();
        phone.print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        System.out.print("> ");
        System.out.flush();
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println(line);
            String[] w = line.split("\\s+", 3);
            String problem = null;
            long settle = 600;
            try {
                switch (w[0]) {
                    case "quit":
                        return;
                    case "screen":
                        settle = 0;
                        break;
                    case "click":
                        problem = phone.click(line.substring(5).trim());
                        break;
                    case "type":
                        problem = w.length < 3 ? "usage: type <id-name> <text>" : phone.type(w[1], w[2]);
                        break;
                    case "item":
                        problem = w.length < 3 ? "usage: item <list id-name> <n>"
                                : phone.item(w[1], Integer.parseInt(w[2].trim()));
                        break;
                    case "back":
                        phone.back();
                        break;
                    case "wait":
                        settle = w.length > 1 ? Long.parseLong(w[1]) : 3000;
                        break;
                    default:
                        problem = "commands: screen, click, type, item, back, wait [ms], quit";
                }
            } catch (RuntimeException e) {
                problem = "the app threw " + e;
                e.printStackTrace(System.out);
            }
            if (problem != null) {
                System.out.println("!! " + problem);
            }
            phone.settle(settle);
            phone.print();
            if (phone.top() == null) {
                return;
            }
            System.out.print("> ");
            System.out.flush();
        }
    }
}
