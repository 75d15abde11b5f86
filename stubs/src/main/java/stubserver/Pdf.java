// Stand-in for the melbelia back end (not the real one): writes small real PDF 1.4 files (one page,
// Helvetica text) for invoices, contracts and documents the stand-in server hands out.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Pdf {

    /** The invoice as a PDF: who, which line and period, each item and the total. */
    static byte[] invoice(Store st, JsonObject c, JsonObject inv) {
        JsonObject line = J.find(c, "lines", "msisdn", J.s(inv, "msisdn"));
        int day = line == null ? 1 : Store.cycleDay(line);
        List<String> rows = new ArrayList<>();
        rows.add("Factura " + J.s(inv, "number") + " (" + J.s(inv, "id") + ")");
        rows.add("Cliente: " + J.s(c, "name") + " " + J.s(c, "surname1") + " " + J.s(c, "surname2", "") + ", " + J.s(c, "docNumber"));
        rows.add("Linea: " + J.s(inv, "msisdn"));
        rows.add("Periodo: " + Store.cycleStart(day, J.i(inv, "cycle")) + " a " + Store.cycleEnd(day, J.i(inv, "cycle")));
        rows.add("");
        for (JsonElement e : J.arr(inv, "items")) {
            rows.add(e.getAsJsonArray().get(0).getAsString() + ": " + J.money(e.getAsJsonArray().get(1).getAsDouble()) + " EUR");
        }
        rows.add("");
        rows.add("Total: " + J.money(ModernApi.invoiceTotal(inv)) + " EUR");
        rows.add("Pendiente de pago: " + J.money(J.d(inv, "pending")) + " EUR");
        return text("Melbelia - factura", rows);
    }

    static byte[] text(String title, List<String> rows) {
        StringBuilder content = new StringBuilder("BT /F1 16 Tf 50 790 Td (").append(esc(title)).append(") Tj /F1 11 Tf 0 -30 Td\n");
        for (String r : rows) content.append('(').append(esc(r)).append(") Tj 0 -16 Td\n");
        content.append("ET\n");
        byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            null,
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] offsets = new int[objs.length];
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = out.size();
            if (objs[i] != null) {
                write(out, (i + 1) + " 0 obj\n" + objs[i] + "\nendobj\n");
            } else {
                write(out, (i + 1) + " 0 obj\n<< /Length " + stream.length + " >>\nstream\n");
                out.write(stream, 0, stream.length);
                write(out, "endstream\nendobj\n");
            }
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) x.append(String.format("%010d 00000 n \n", off));
        x.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static String esc(String s) {
        StringBuilder b = new StringBuilder();
        for (char ch : s.toCharArray()) {
            if (ch == '(' || ch == ')' || ch == '\\') b.append('\\');
            b.append(ch <= 0xFF ? ch : '?');
        }
        return b.toString();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
