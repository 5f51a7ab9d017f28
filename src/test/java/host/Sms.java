package host;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The phone's SMS inbox: the backend stand-in prints each code it sends on the console, as an SMS
 * gateway would deliver it; this reads the console from the first call on.
 */
public final class Sms {
    private static final StringBuffer console = new StringBuffer();

    static {
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                console.append((char) (b & 0xff));
            }
        }, true));
    }

    private Sms() {
    }

    /** Starts reading the console (call before the app asks for a code). */
    public static void listen() {
    }

    /** The last code sent to phone, or null. */
    public static String code(String phone) {
        Matcher m = Pattern.compile("\\[SMS to " + phone + "\\][^0-9]*(\\d{6})").matcher(console);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }
}
