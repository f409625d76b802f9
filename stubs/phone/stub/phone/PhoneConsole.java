/*
 * The phone console: run by ./start under Robolectric (not a test; surefire does not pick it up).
 * Reads commands from standard input, one a line, and prints the screen after each:
 *   screen | click <id-name or shown text> | type <id-name> [<text>] (no text clears the field)
 *   | item <list id-name> <n> [<id-name in row n> <m> | <id-name or text in row n>]
 *   | stars <rating bar id-name> <n> | swipe <id-name> up|down | restart (the process ends, the app starts again)
 *   | back | wait [ms] | chat <from user id> <to user id> <text> | kick <user id>
 *   | push <1-4> [id] (an operator's push) | notification [n] (tap a posted notification)
 *   | assess <order sn> <price>[,<price>...] | advance <order sn> | quit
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
            if (line.equals("quit")) {
                return;
            }
            String problem = phone.command(line);
            if (problem != null) {
                System.out.println("!! " + problem);
            }
            phone.print();
            if (phone.top() == null) {
                return;
            }
            System.out.print("> ");
            System.out.flush();
        }
    }
}
