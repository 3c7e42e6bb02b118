/*
 * Device stand-in, written for this project: a plain "scale core" controller for running and
 * testing the program when no device is attached. It is a TCP server on 127.0.0.1 (port 2101, the
 * default of TCPParameters, or the first argument) that serves one client at a time and answers
 * every WaiFai API request addressed to its id or to FF with exactly one reply, at once, and never
 * sends anything unsolicited. socat can join a pseudo-terminal to it for the serial path.
 */
package devicestandin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Configuration lives in a store keyed by command and index ("1e/0", "16/0/2", "39") holding the
 * record's fields as the device sends them; writes merge field by field (an empty field keeps the
 * stored value). Live values come from a simulated load (an ADC count that rises and falls every
 * 20 s) passed through the stored calibration table, zero, tare and count-by. Calibration assumes
 * an empty scale at zero and exact test weights at the span points.
 */
public class ScaleCoreDevice {

    private static final Pattern PACKET = Pattern.compile(
            "\\{([0-9a-fA-F]{2})([0-9a-fA-F]{2})([0-9a-fA-F]{2})([ri?=zg])([\\x20-\\x7E&&[^{}]]*)\\}");

    /** Stored records: {command, key fields, record length, status for a missing key}. */
    private static final int[][] RECORDS = {
        {0x01, 0, 5, 1}, {0x03, 0, 5, 1}, {0x06, 0, 5, 1}, {0x12, 0, 1, 1}, {0x15, 1, 8, 3},
        {0x16, 2, 4, 3}, {0x17, 1, 4, 1}, {0x18, 1, 2, 1}, {0x19, 1, 3, 1}, {0x1A, 1, 6, 1},
        {0x1B, 1, 3, 1}, {0x1E, 1, 4, 1}, {0x1F, 1, 4, 1}, {0x20, 1, 7, 1}, {0x21, 1, 7, 1},
        {0x22, 1, 7, 1}, {0x23, 1, 6, 1}, {0x24, 1, 3, 1}, {0x2B, 1, 2, 1}, {0x2C, 1, 5, 1},
        {0x2E, 1, 4, 1}, {0x30, 1, 7, 1}, {0x32, 1, 5, 1}, {0x34, 1, 4, 1}, {0x39, 0, 6, 1},
        {0x3F, 1, 3, 161}, {0x40, 1, 4, 1}, {0x41, 1, 2, 1}, {0x49, 0, 5, 1}, {0x4A, 1, 3, 1}};
    /** Commands whose data reply has attribute 'r'; all other data replies are 'i'. */
    private static final Set<Integer> R_REPLY = Set.of(0x01, 0x03, 0x06, 0x07, 0x12, 0x49);

    /** Weight units 0..6 (lb, kg, ton, tonne, oz, g, kN) per pound. */
    private static final double[] PER_LB = {1, 0.45359237, 0.0005, 0.00045359237, 16, 453.59237, 0.00444822162};
    /** ADC counts per pound, and the load the R-Cal shunt simulates. */
    private static final double COUNTS_PER_LB = 50, RCAL_LB = 400;

    private final int port;
    private final long start = System.nanoTime();
    private ServerSocket server;
    private volatile Socket client;
    private Thread thread;

    private TreeMap<String, String[]> store = new TreeMap<>();
    private TreeMap<String, String[]> snapshot;
    private final Map<Integer, Live> live = new HashMap<>();
    private final Map<Integer, Cal> sessions = new HashMap<>();
    private final Map<Integer, String[]> dacWork = new HashMap<>();
    private int id = 1, mode, lastCmd, lastStatus;
    private int cmd, requester;

    /** Live state of a load cell or math sensor. */
    private static final class Live {
        double zero, tare, peak = Double.NaN, total, sumSqr, min, max;
        int totals, lifts, overloads;
        boolean net, lifted, over, newTotal, newPeak, rcal;
    }

    /** A calibration in progress: unit, capacity, count-by and the captured points {count, value}. */
    private static final class Cal {
        int unit, cbI, dp, status;
        double capacity;
        final List<String[]> points = new ArrayList<>();
    }

    /** @param port TCP port, 0 for any free port */
    public ScaleCoreDevice(int port) {
        this.port = port;
        defaults();
    }

    public static void main(String[] args) throws Exception {
        ScaleCoreDevice device = new ScaleCoreDevice(args.length > 0 ? Integer.parseInt(args[0]) : 2101);
        device.start();
        device.thread.join();
    }

    /** Binds 127.0.0.1 and serves clients, one at a time, on a daemon thread. */
    public void start() throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        thread = new Thread(this::serve, "ScaleCoreDevice-" + getPort());
        thread.setDaemon(true);
        thread.start();
        System.out.println("ScaleCoreDevice stand-in listening on 127.0.0.1:" + getPort());
    }

    public int getPort() {
        return server != null ? server.getLocalPort() : port;
    }

    public void close() {
        try {
            server.close();
            if (client != null) {
                client.close();
            }
        } catch (IOException e) {
            // closing anyway
        }
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                client = socket;
                socket.setTcpNoDelay(true);
                InputStream in = socket.getInputStream();
                OutputStream out = socket.getOutputStream();
                StringBuilder buffer = new StringBuilder();
                byte[] chunk = new byte[512];
                for (int n; (n = in.read(chunk)) > 0;) {
                    buffer.append(new String(chunk, 0, n, StandardCharsets.ISO_8859_1));
                    Matcher m = PACKET.matcher(buffer);
                    int end = 0;
                    while (m.find()) {
                        String reply = handle(m);
                        if (reply != null) {
                            out.write(reply.getBytes(StandardCharsets.US_ASCII));
                            out.flush();
                        }
                        end = m.end();
                    }
                    buffer.delete(0, end);
                    // Keep only a packet that may still be arriving.
                    int open = buffer.lastIndexOf("{");
                    buffer.delete(0, open < 0 || buffer.length() > 1024 ? buffer.length() : open);
                }
            } catch (IOException e) {
                // client gone or server closed; wait for the next client
            }
        }
    }

    // ---------------------------------------------------------------- requests

    private String handle(Matcher m) {
        char attr = m.group(4).charAt(0);
        int dst = Integer.parseInt(m.group(2), 16), command = Integer.parseInt(m.group(3), 16);
        if ((attr != '?' && attr != '=') || (dst != id && dst != 0xFF) || command > 0x5F) {
            return null;
        }
        requester = Integer.parseInt(m.group(1), 16);
        cmd = command;
        String body = m.group(5);
        String[] p = body.isEmpty() ? new String[0] : body.split(";", -1);
        if (cmd == 0 && attr == '?') {
            return reply(0, 'r', lastCmd, lastStatus);
        }
        lastCmd = cmd;
        lastStatus = 0;
        try {
            return dispatch(attr, p);
        } catch (RuntimeException e) {
            return status(3);
        }
    }

    private String dispatch(char attr, String[] p) {
        switch (cmd) {
            case 0x05:
                return attr == '=' && p.length == 2 ? value(num(p[0]), num(p[1])) : status(161);
            case 0x07:
                return systemMode(attr, p);
            case 0x0A: case 0x0B: case 0x0C: case 0x0D: case 0x0E: case 0x0F:
            case 0x10: case 0x11: case 0x13: case 0x35:
                return calibrate(attr, p);
            case 0x14: case 0x25: case 0x26: case 0x2D: case 0x38:
                return attr == '?' && p.length == 1 ? sensorData(num(p[0])) : status(161);
            case 0x27: case 0x28: case 0x29: case 0x2A: case 0x36: case 0x37: case 0x3D:
                return attr == '=' && p.length == 1 ? sensorAction(num(p[0])) : status(161);
            case 0x31: case 0x33:
                return attr == '=' ? dac(p) : status(161);
            case 0x1C: case 0x3C:
                return attr == '=' ? status(0) : status(161);
            case 0x3B:
                if (attr != '=') {
                    return status(161);
                }
                // Master reset: factory configuration (the id stays), no reply.
                defaults();
                live.clear();
                sessions.clear();
                dacWork.clear();
                snapshot = null;
                mode = 0;
                return null;
            case 0x3E:
                if (attr != '=') {
                    return status(161);
                }
                for (Live l : live.values()) {
                    l.lifts = 0;
                    l.overloads = 0;
                }
                return status(0);
            default:
                return record(attr, p);
        }
    }

    /** Query or merge-write of a stored record. */
    private String record(char attr, String[] p) {
        int[] spec = null;
        for (int[] r : RECORDS) {
            if (r[0] == cmd) {
                spec = r;
            }
        }
        if (spec == null) {
            return status(161);
        }
        int keys = spec[1];
        if (attr == '?') {
            if (p.length != keys) {
                return status(3);
            }
            String[] r = cmd == 0x32 && dacWork.containsKey(num(p[0])) ? dacWork.get(num(p[0])) : store.get(key(cmd, p, keys));
            return r == null ? status(spec[3]) : reply(cmd, R_REPLY.contains(cmd) ? 'r' : 'i', (Object[]) r);
        }
        if (cmd == 0x01 || cmd == 0x1B) {
            return status(4);
        }
        if (p.length != spec[2]) {
            return status(3);
        }
        if (cmd == 0x4A && !p[1].isEmpty()) {
            p[1] = String.valueOf(Integer.parseInt(p[1], 16)); // written in hex like a header id
        }
        if (cmd == 0x3F && (p[1].equals("1") || p[1].equals("2"))) {
            live(num(p[0])).peak = Double.NaN;
            if (p[1].equals("2")) {
                p[1] = ""; // clear the peak, keep the mode
            }
        }
        int newId = cmd == 0x03 && !p[0].isEmpty() ? num(p[0]) : id;
        if (newId < 0 || newId > 254) {
            return status(3);
        }
        String k = key(cmd, p, keys);
        String[] old = store.get(k);
        String[] rec = p.clone();
        for (int i = 0; i < rec.length; i++) {
            if (rec[i].isEmpty()) {
                if (old == null) {
                    return status(3);
                }
                rec[i] = old[i];
            } else if (i < keys) {
                rec[i] = String.valueOf(num(rec[i]));
            }
        }
        if (cmd == 0x03) {
            id = newId; // at once: the next request already comes to the new id
            rec[0] = String.valueOf(id);
        }
        store.put(k, rec);
        return status(0);
    }

    private String systemMode(char attr, String[] p) {
        if (attr == '?') {
            return reply(0x07, 'r', mode);
        }
        int m = num(p[0]);
        switch (m) {
            case 1:
                snapshot = snapshot != null ? snapshot : new TreeMap<>(store);
                mode = 1;
                break;
            case 0: case 20: case 21: case 22:
                if (m == 22 && snapshot != null) {
                    store = snapshot; // leave config mode without saving
                    id = num(store.get("03")[0]);
                }
                snapshot = null;
                mode = 0;
                break;
            case 3:
                break; // one-shot self test: passes at once
            default:
                return status(3);
        }
        return status(0);
    }

    // ---------------------------------------------------------------- live values

    /** 05: one value of a sensor, with unit, bargraph segments, status bytes and error code. */
    private String value(int s, int type) {
        int sensorType = num(0x1E, s, 3, -1);
        if (sensorType < 0) {
            return status(1);
        }
        double t = seconds();
        boolean on = (num(0x1E, s, 1, 0) & 0x80) != 0;
        int a1 = on ? 0xA0 : 0, a2 = 0x80, a3 = 0, a4 = trips(t), err = on ? 0 : 3, unit;
        String text;
        if (sensorType == 3) {
            unit = 9;
            text = String.format(Locale.ROOT, "%.1f", 25 + 0.3 * Math.sin(t * Math.PI / 30));
        } else if (sensorType == 1) {
            unit = 7;
            text = String.format(Locale.ROOT, "%.2f", 12 + 0.05 * Math.sin(t * Math.PI / 15));
        } else if (sensorType != 0 && sensorType != 6) {
            unit = sensorType == 2 ? 8 : 7;
            text = "0.0";
        } else {
            track(s, t);
            Live l = live(s);
            unit = unit(s);
            double gross = grossLb(s, t), cb = countbyLb(s), cap = capacityLb(s);
            if (Double.isNaN(gross)) {
                a2 = 0;
                a3 |= sensorType == 6 ? 0x04 : 0x80;
                err = sensorType == 6 ? 6 : 5;
                gross = 0;
            } else {
                boolean motion = Math.abs(gross - grossLb(s, t - 0.25)) > cb;
                a2 |= (motion ? 0x20 : 0x08) | (Math.abs(gross) < cb / 4 ? 0x10 : 0)
                        | (cap > 0 && gross > cap ? 0x02 : 0)
                        | (cap > 0 && gross < -cap * num(0x19, s, 2, 0) / 100 ? 0x01 : 0);
            }
            if (sessions.containsKey(s)) {
                a1 |= 0x40;
                err = 4;
            }
            a1 |= num(0x3F, s, 1, 0) == 1 ? 0x10 : 0;
            a2 |= l.newTotal ? 0x04 : 0;
            a3 |= (l.net ? 0x08 : 0) | (l.newPeak ? 0x01 : 0);
            l.newTotal = false;
            l.newPeak = false;
            switch (type & 0x7F) {
                case 0: text = show(s, gross); break;
                case 1: text = show(s, gross - l.tare); break;
                case 2: text = fixed(l.total, decimals(s)); break;
                case 3: text = show(s, l.tare); break;
                case 4: text = show(s, l.zero); break;
                case 5: text = show(s, Double.isNaN(l.peak) ? 0 : l.peak); break;
                case 6: text = String.valueOf(counts(s, t)); break;
                case 7: text = show(s, l.net ? gross - l.tare : gross); break;
                case 8: text = String.valueOf(l.totals); break;
                default: return status(30);
            }
        }
        return reply(0x05, 'i', s, type, text, unit, segments(s, Double.parseDouble(text)), a1, a2, a3, a4, err);
    }

    /** 14, 25, 26, 2D, 38: ADC count, totals, statistics, service counters, bridge test. */
    private String sensorData(int s) {
        int sensorType = num(0x1E, s, 3, -1);
        if (sensorType != 0 && sensorType != 6) {
            return status(24);
        }
        Live l = live(s);
        int dec = decimals(s);
        switch (cmd) {
            case 0x14:
                double t = seconds();
                track(s, t);
                double gross = grossLb(s, t);
                return reply(0x14, 'i', s, sensorType == 0 ? counts(s, t) : 0, show(s, Double.isNaN(gross) ? 0 : gross));
            case 0x25:
                return reply(0x25, 'i', s, fixed(l.total, dec), l.totals);
            case 0x26:
                return reply(0x26, 'i', s, fixed(l.sumSqr, 2 * dec), l.totals, fixed(l.min, dec), fixed(l.max, dec));
            case 0x2D:
                return reply(0x2D, 'i', s, l.lifts, l.overloads);
            default:
                return sensorType == 0 ? reply(0x38, 'i', s, 0) : status(24);
        }
    }

    /** 27 net/gross, 28 zero, 29 tare, 2A clear tare, 36 total, 37 clear totals, 3D zero return. */
    private String sensorAction(int s) {
        int sensorType = num(0x1E, s, 3, -1);
        if (sensorType != 0 && sensorType != 6) {
            return status(24);
        }
        Live l = live(s);
        double t = seconds(), raw = grossLb(s, t) + l.zero;
        if (Double.isNaN(raw) && (cmd == 0x28 || cmd == 0x29 || cmd == 0x36)) {
            return status(21);
        }
        switch (cmd) {
            case 0x27: l.net = !l.net; break;
            case 0x28: l.zero = raw; break;
            case 0x29: l.tare = raw - l.zero; l.net = true; break;
            case 0x2A: l.tare = 0; l.net = false; break;
            case 0x3D: l.zero = 0; break;
            case 0x36:
                double w = Double.parseDouble(show(s, l.net ? raw - l.zero - l.tare : raw - l.zero));
                l.min = l.totals == 0 ? w : Math.min(l.min, w);
                l.max = l.totals == 0 ? w : Math.max(l.max, w);
                l.total += w;
                l.sumSqr += w * w;
                l.totals++;
                l.newTotal = true;
                break;
            default:
                l.total = l.sumSqr = l.min = l.max = 0;
                l.totals = 0;
                l.newTotal = true;
                break;
        }
        return status(0);
    }

    /** Updates lift and overload counters and the peak from the load at time t. */
    private void track(int s, double t) {
        Live l = live(s);
        double g = grossLb(s, t), cap = capacityLb(s);
        if (Double.isNaN(g)) {
            return;
        }
        if (!l.lifted && g > cap * num(0x2E, s, 1, 10) / 100) {
            l.lifted = true;
            l.lifts++;
        } else if (l.lifted && g < cap * num(0x2E, s, 2, 5) / 100) {
            l.lifted = false;
        }
        if (!l.over && g > cap) {
            l.over = true;
            l.overloads++;
        } else if (g <= cap) {
            l.over = false;
        }
        if (num(0x3F, s, 1, 0) == 1 && !(g <= l.peak)) {
            l.peak = g;
            l.newPeak = true;
        }
    }

    /** Simulated load on load cell s in lb: empty 2 s, up to 500 lb in 8 s, 2 s there, down in 8 s. */
    private static double loadLb(int s, double t) {
        double p = (t + 4 + 5 * s) % 20;
        return p < 2 ? 0 : p < 10 ? 250 * (1 - Math.cos(Math.PI * (p - 2) / 8))
                : p < 12 ? 500 : 250 * (1 + Math.cos(Math.PI * (p - 12) / 8));
    }

    private static int count(int s, double lb) {
        return (int) Math.round(8000 + 1000 * s + COUNTS_PER_LB * lb);
    }

    private int counts(int s, double t) {
        return count(s, loadLb(s, t) + (live(s).rcal ? RCAL_LB : 0));
    }

    /** Gross weight in lb after zero, NaN when uncalibrated or the math expression is not understood. */
    private double grossLb(int s, double t) {
        return rawLb(s, t) - live(s).zero;
    }

    private double rawLb(int s, double t) {
        if (num(0x1E, s, 3, -1) == 6) {
            for (String[] r : records(0x34)) {
                if (num(r[1]) == s) {
                    return evaluate(r[3], t);
                }
            }
            return Double.NaN;
        }
        int table = tableOf(s);
        List<String[]> pts = table < 0 || num(0x15, table, 2, 0xFF) == 0xFF ? List.of() : points(table);
        if (pts.size() < 2) {
            return Double.NaN;
        }
        pts = new ArrayList<>(pts);
        pts.sort(Comparator.comparingInt(r -> num(r[2])));
        double c = counts(s, t);
        int i = 0;
        while (i < pts.size() - 2 && c > num(pts.get(i + 1)[2])) {
            i++;
        }
        double c0 = num(pts.get(i)[2]), c1 = num(pts.get(i + 1)[2]);
        double v0 = Double.parseDouble(pts.get(i)[3]), v1 = Double.parseDouble(pts.get(i + 1)[3]);
        return (v0 + (c - c0) * (v1 - v0) / (c1 - c0)) / PER_LB[weightUnit(num(0x15, table, 6, 0))];
    }

    /** Math expression: terms joined by + and -, factors by *; a factor is a number or Sn (gross of load cell n). */
    private double evaluate(String expression, double t) {
        double sum = 0;
        for (String term : expression.replace(" ", "").replace("-", "+-").split("\\+")) {
            if (term.isEmpty()) {
                continue;
            }
            double product = 1;
            for (String factor : term.split("\\*")) {
                boolean negative = factor.startsWith("-");
                String f = negative ? factor.substring(1) : factor;
                double x;
                if (f.matches("[sS]\\d+")) {
                    int n = Integer.parseInt(f.substring(1));
                    x = num(0x1E, n, 3, -1) == 0 ? grossLb(n, t) : Double.NaN;
                } else if (f.matches("\\d+(\\.\\d*)?")) {
                    x = Double.parseDouble(f);
                } else {
                    return Double.NaN;
                }
                product *= negative ? -x : x;
            }
            sum += product;
        }
        return sum;
    }

    /** Setpoints 0..2 trip when enabled and their sensor's current value reaches the setpoint. */
    private int trips(double t) {
        int bits = 0;
        for (String[] r : records(0x2C)) {
            int n = num(r[0]), s = num(r[1]);
            Live l = live(s);
            double g = grossLb(s, t), v = (l.net ? g - l.tare : g) * PER_LB[unit(s)];
            if (n < 3 && (num(r[2]) & 0x80) != 0 && v >= Double.parseDouble(r[4])) {
                bits |= 1 << n;
            }
        }
        return bits;
    }

    private int segments(int s, double v) {
        String[] b = store.get("39");
        if (b == null || num(b[0]) != s) {
            return 0;
        }
        double first = Double.parseDouble(b[4]), last = Double.parseDouble(b[5]);
        int max = num(b[3]);
        return last == first ? 0 : (int) Math.max(0, Math.min(max, Math.round((v - first) / (last - first) * max)));
    }

    private int unit(int s) {
        return weightUnit(num(0x18, s, 1, 0));
    }

    private static int weightUnit(int u) {
        return u >= 0 && u < PER_LB.length ? u : 0;
    }

    private double countbyLb(int s) {
        double cb = num(0x17, s, 1, 1) * Math.pow(10, -num(0x17, s, 2, 0));
        return cb / PER_LB[weightUnit(num(0x17, s, 3, 0))];
    }

    private double capacityLb(int s) {
        return dbl(0x19, s, 1, 0) / PER_LB[weightUnit(num(0x17, s, 3, 0))];
    }

    private int decimals(int s) {
        double cb = countbyLb(s) * PER_LB[unit(s)];
        return unit(s) == weightUnit(num(0x17, s, 3, 0)) ? num(0x17, s, 2, 0)
                : Math.max(0, (int) Math.ceil(-Math.log10(cb) - 1e-9));
    }

    /** A weight in lb shown in the sensor's unit, rounded to its count-by. */
    private String show(int s, double lb) {
        double v = lb * PER_LB[unit(s)], cb = countbyLb(s) * PER_LB[unit(s)];
        return fixed(cb > 0 ? Math.round(v / cb) * cb : v, decimals(s));
    }

    private static String fixed(double v, int decimals) {
        return String.format(Locale.ROOT, "%." + decimals + "f", v);
    }

    private double seconds() {
        return (System.nanoTime() - start) / 1e9;
    }

    private Live live(int s) {
        return live.computeIfAbsent(s, k -> new Live());
    }

    // ---------------------------------------------------------------- calibration and DAC

    private String calibrate(char attr, String[] p) {
        int s = num(p[0]);
        if (num(0x1E, s, 3, -1) != 0) {
            return status(24);
        }
        Cal c = sessions.get(s), view = c != null ? c : stored(s);
        // Cases are command * 2, plus 1 for a query.
        switch (cmd * 2 + (attr == '?' ? 1 : 0)) {
            case 0x0A * 2 + 1:
                int i = num(p[1]);
                return i < view.points.size() ? reply(0x0A, 'i', s, i, view.points.get(i)[0], view.points.get(i)[1]) : status(3);
            case 0x0B * 2 + 1:
                return reply(0x0B, 'i', s, view.status, 0);
            case 0x0C * 2:
                c = open(s);
                c.unit = weightUnit(num(p[1]));
                c.capacity = Double.parseDouble(p[2]);
                c.points.clear();
                c.status = 0xDF;
                return status(0);
            case 0x0D * 2 + 1:
                List<int[]> options = countbys(view.capacity);
                int index = num(p[1]);
                return index < options.size()
                        ? reply(0x0D, 'i', s, index, options.size(), options.get(index)[0], options.get(index)[1]) : status(3);
            case 0x0D * 2:
                c = open(s);
                if (p.length == 2) {
                    int[] option = countbys(c.capacity).get(num(p[1]));
                    c.cbI = option[0];
                    c.dp = option[1];
                } else {
                    c.cbI = num(p[2]);
                    c.dp = num(p[3]);
                }
                c.status = 0xDD;
                return status(0);
            case 0x0E * 2:
                c = open(s);
                c.points.clear();
                c.points.add(new String[] {String.valueOf(count(s, 0)), "0.0"});
                c.status = 0x00;
                return status(0);
            case 0x0F * 2:
                if (c == null || c.points.isEmpty() || c.points.size() > 9) {
                    return status(235);
                }
                double lb = live(s).rcal ? RCAL_LB : Double.parseDouble(p[1]) / PER_LB[c.unit];
                c.points.add(new String[] {String.valueOf(count(s, lb)), p[1]});
                c.status = c.points.size() - 1;
                return status(0);
            case 0x10 * 2:
                if (c == null || c.points.size() < 2) {
                    return status(235);
                }
                save(s, c);
                return status(0);
            case 0x11 * 2:
                sessions.remove(s);
                return status(0);
            case 0x13 * 2:
                live(s).rcal = num(p[1]) == 1;
                return status(0);
            case 0x35 * 2 + 1:
                return reply(0x35, 'i', s, fixed(RCAL_LB * PER_LB[view.unit], view.dp));
            default:
                return status(161);
        }
    }

    /** Count-by choices giving 1000 to 50000 divisions of the capacity, as {value, decimal point}. */
    private static List<int[]> countbys(double capacity) {
        List<int[]> list = new ArrayList<>();
        for (int e = -4; e <= 3; e++) {
            for (int m : new int[] {1, 2, 5}) {
                double divisions = capacity / (m * Math.pow(10, e));
                if (divisions >= 1000 && divisions <= 50000) {
                    list.add(e < 0 ? new int[] {m, -e} : new int[] {m * (int) Math.pow(10, e), 0});
                }
            }
        }
        return list;
    }

    private Cal open(int s) {
        return sessions.computeIfAbsent(s, this::stored);
    }

    /** The stored calibration of load cell s, or its display settings when it has no table. */
    private Cal stored(int s) {
        Cal c = new Cal();
        int table = tableOf(s);
        if (table >= 0) {
            String[] o = store.get(key(0x15, table));
            c.status = num(o[2]);
            c.capacity = Double.parseDouble(o[3]);
            c.cbI = num(o[4]);
            c.dp = num(o[5]);
            c.unit = weightUnit(num(o[6]));
            for (String[] r : points(table)) {
                c.points.add(new String[] {r[2], r[3]});
            }
        } else {
            c.status = 0xFF;
            c.capacity = dbl(0x19, s, 1, 0);
            c.cbI = num(0x17, s, 1, 1);
            c.dp = num(0x17, s, 2, 0);
            c.unit = weightUnit(num(0x17, s, 3, 0));
        }
        return c;
    }

    /** 10: writes the session as the sensor's cal table (15/16) and display settings (17/18/19). */
    private void save(int s, Cal c) {
        int table = tableOf(s);
        if (table < 0) {
            table = records(0x15).stream().mapToInt(r -> num(r[0]) + 1).max().orElse(0);
        }
        String[] old = store.get(key(0x15, table));
        String prefix = key(0x16, table) + "/";
        store.keySet().removeIf(k -> k.startsWith(prefix));
        put(0x15, table, s, 0xFE, c.capacity, c.cbI, c.dp, c.unit, old != null ? old[7] : "25.0");
        for (int i = 0; i < c.points.size(); i++) {
            put(0x16, table, i, c.points.get(i)[0], c.points.get(i)[1]);
        }
        put(0x17, s, c.cbI, c.dp, c.unit);
        put(0x18, s, c.unit);
        put(0x19, s, c.capacity, num(0x19, s, 2, 0));
        sessions.remove(s);
        Live l = live(s);
        l.zero = l.tare = 0;
        l.net = false;
    }

    /** 31 DAC calibration stages on a working copy of 32 (1 saves, 0 aborts); 33 manual output code. */
    private String dac(String[] p) {
        int d = num(p[0]);
        String[] stored = store.get(key(0x32, d));
        if (stored == null) {
            return status(1);
        }
        if (cmd == 0x33) {
            put(0x33, d, num(p[1]));
            return status(0);
        }
        int type = num(p[1]), delta = num(p[2]);
        if (type == 0) {
            dacWork.remove(d);
        } else if (type == 1) {
            store.put(key(0x32, d), dacWork.getOrDefault(d, stored));
            dacWork.remove(d);
        } else if (type <= 5) {
            String[] work = dacWork.computeIfAbsent(d, k -> stored.clone());
            work[type - 1] = String.valueOf(num(work[type - 1]) + delta);
        } else {
            return status(3);
        }
        return status(0);
    }

    // ---------------------------------------------------------------- store

    private void defaults() {
        store = new TreeMap<>();
        put(0x01, 2, 1, "2.0.0", "2024-01-15", "12:00:00");
        put(0x03, id, 100, "SC-StandIn", 100123, "100001");
        put(0x06, 4, 11, 0, 1, 0);
        put(0x12, 0xE0);
        // Load cell 1 is disabled: one enabled load cell, yet the layout of the ABC generic profile.
        Object[][] sensors = {{0, 0x80, 10, 0, "Load Cell 0"}, {1, 0, 10, 0, "Load Cell 1"}, {2, 0x80, 1, 3, "Temperature"},
            {3, 0x80, 1, 1, "Supply Voltage"}, {4, 0x80, 10, 6, "Math 4"}};
        for (Object[] s : sensors) {
            put(0x1E, s[0], s[1], s[2], s[3]);
            put(0x2B, s[0], s[4]);
        }
        for (int s : new int[] {0, 1, 4}) {
            double capacity = s < 4 ? 1000.0 : 2000.0;
            put(0x17, s, 2, 1, 0);
            put(0x18, s, 0);
            put(0x19, s, capacity, 10);
            put(0x1F, s, 10, 3, 5);
            for (int c = 0x20; c <= 0x22; c++) {
                put(c, s, 2, 2, 1, 10, 10, 10);
            }
            put(0x23, s, 0, 0, 10, 20, 5);
            put(0x24, s, capacity * 0.45, capacity * 0.55);
            put(0x2E, s, 10, 5, 5);
        }
        for (int s = 0; s < 2; s++) {
            put(0x3F, s, 0, 10);
            put(0x15, s, s, 0xFE, 1000.0, 2, 1, 0, 25.0);
            for (int i = 0; i < 3; i++) {
                put(0x16, s, i, count(s, 500 * i), 500.0 * i);
            }
        }
        put(0x34, 0, 4, 0, "S0*2");
        put(0x30, 0, 0xC0, 0, 0, 0, 0.0, 1000.0);
        put(0x32, 0, 0, 1000, 0, 4095);
        put(0x33, 0, 0);
        put(0x2C, 0, 0, 0x80, 2, 250.0);
        put(0x1A, 0, 62, 0, 0, 1, 1000);
        put(0x40, 0, 1, 10, 0);
        put(0x41, 0, "W0");
        put(0x39, 0, 7, 0, 20, 0.0, 1000.0);
        put(0x49, 0, 4, 0, 0, 0);
        put(0x1B, 0, 62, 0);
        put(0x4A, 0, 2, 0);
    }

    /** Stores a record under its command and key fields (the number of key fields is in RECORDS, else 1). */
    private void put(int command, Object... fields) {
        String[] rec = new String[fields.length];
        for (int i = 0; i < rec.length; i++) {
            rec[i] = String.valueOf(fields[i]);
        }
        int keys = 1;
        for (int[] r : RECORDS) {
            if (r[0] == command) {
                keys = r[1];
            }
        }
        store.put(key(command, rec, keys), rec);
    }

    private static String key(int command, String[] fields, int keys) {
        StringBuilder k = new StringBuilder(String.format("%02x", command));
        for (int i = 0; i < keys; i++) {
            k.append('/').append(Integer.parseInt(fields[i].trim()));
        }
        return k.toString();
    }

    private static String key(int command, int index) {
        return String.format("%02x/%d", command, index);
    }

    private List<String[]> records(int command) {
        String prefix = String.format("%02x/", command);
        List<String[]> list = new ArrayList<>();
        store.forEach((k, v) -> {
            if (k.startsWith(prefix)) {
                list.add(v);
            }
        });
        return list;
    }

    private int tableOf(int s) {
        for (String[] r : records(0x15)) {
            if (num(r[1]) == s) {
                return num(r[0]);
            }
        }
        return -1;
    }

    private List<String[]> points(int table) {
        List<String[]> list = new ArrayList<>();
        for (String[] r : records(0x16)) {
            if (num(r[0]) == table) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparingInt(r -> num(r[1])));
        return list;
    }

    private int num(int command, int index, int field, int fallback) {
        String[] r = store.get(key(command, index));
        return r == null ? fallback : num(r[field]);
    }

    private double dbl(int command, int index, int field, double fallback) {
        String[] r = store.get(key(command, index));
        return r == null ? fallback : Double.parseDouble(r[field]);
    }

    private static int num(String s) {
        return Integer.parseInt(s.trim());
    }

    // ---------------------------------------------------------------- replies

    private String status(int status) {
        lastStatus = status;
        return reply(0, 'r', cmd, status);
    }

    private String reply(int command, char attr, Object... fields) {
        StringBuilder r = new StringBuilder(String.format("{%02x%02x%02x%c", id, requester, command, attr));
        for (int i = 0; i < fields.length; i++) {
            r.append(i > 0 ? ";" : "").append(fields[i]);
        }
        return r.append('}').toString();
    }
}
