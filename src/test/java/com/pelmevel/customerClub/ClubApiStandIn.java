package com.pelmevel.customerClub;

import android.widget.EditText;

import com.pelmevel.customerClub.LoginVerify.LoginVerifyActivity;
import com.pelmevel.customerClub.Models.ApiProvider;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the club API stand-in of stubs/api on a free port of this machine, points the app's
 * "club.api" setting at it and reads what it prints.
 */
public final class ClubApiStandIn implements AutoCloseable {
    private final Process process;
    private final List<String> lines = new ArrayList<>();
    private final String setting = System.getProperty("club.api");

    public ClubApiStandIn() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/api/ClubApi.java",
                String.valueOf(port)).redirectErrorStream(true).start();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; )
                    synchronized (lines) {
                        lines.add(line);
                        lines.notifyAll();
                    }
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        waitFor("Club API stand-in");
        System.setProperty("club.api", "http://127.0.0.1:" + port + "/");
    }

    /** The first line that the stand-in printed starting with the prefix, waiting for it. */
    public String waitFor(String prefix) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        synchronized (lines) {
            while (true) {
                for (String line : lines)
                    if (line.startsWith(prefix))
                        return line;
                long left = end - System.currentTimeMillis();
                if (left <= 0)
                    throw new AssertionError("the stand-in printed no line " + prefix + ": " + lines);
                lines.wait(left);
            }
        }
    }

    /** The code of the last SMS that the stand-in sent to the number. */
    public String smsCode(String mobile) throws InterruptedException {
        waitFor("SMS to " + mobile);
        Pattern sms = Pattern.compile("^SMS to " + mobile + ": .*?([0-9]{6})\\.");
        String code = null;
        synchronized (lines) {
            for (String line : lines) {
                Matcher m = sms.matcher(line);
                if (m.find())
                    code = m.group(1);
            }
        }
        return code;
    }

    /** Logs the app in as the shop through the verify screen, which stores the device. */
    public void logIn(String mobile) throws Exception {
        ApiProvider.apiProvider().login(mobile).blockingGet();
        LoginVerifyActivity verify = Host.verifyScreen(mobile);
        ((EditText) verify.findViewById(R.id.edt_loginVerify_6)).setText(smsCode(mobile));
        Host.nextStarted();
        Host.letSnackbarsRunOut();
    }

    @Override
    public void close() {
        process.destroy();
        System.setProperty("club.api", setting);
    }
}
