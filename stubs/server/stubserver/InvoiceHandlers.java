/* Stand-in for the app's server (not served): invoices for the fees of a class record. The fees are
 * the seed's "fees"; each request for an invoice is kept in "invoices" (invoiceStatus 0 waiting for
 * review, 1 refused with returnCause, 2 being issued, 3 issued, 4 uploaded) and a fee without a live
 * request shows 5 (not invoiced); the units a company title can be looked up from are "taxUnits". */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.Store.str;

final class InvoiceHandlers {

    private static final String TAX_NO = "[0-9A-Z]{15,20}";

    private InvoiceHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("user/invoice.do", InvoiceHandlers::fees);
        routes.put("user/invoiceHostory.do", InvoiceHandlers::history);
        routes.put("user/invoiceInfo.do", InvoiceHandlers::detail);
        routes.put("ChlHn/getInvoiceInfo.do", InvoiceHandlers::taxUnits);
        routes.put("user/openInvoice.do", InvoiceHandlers::open);
    }

    private static Store s() {
        return StubServer.store();
    }

    /** The fee's latest request, or null. */
    private static JsonObject latest(JsonObject fee) {
        List<JsonObject> all = s().findAll("invoices", "feeId", str(fee, "feeId"));
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** A fee (and its request, if any) as the app's InvoiceEntity. */
    private static JsonObject entity(JsonObject fee, JsonObject invoice) {
        JsonObject cs = HomeHandlers.classStu(str(fee, "classStuId"));
        JsonObject o = new JsonObject();
        o.addProperty("invoiceId", str(invoice, "invoiceId"));
        o.addProperty("invoiceDetailId", str(invoice, "invoiceDetailId"));
        o.addProperty("feeId", str(fee, "feeId"));
        o.addProperty("className", str(s().clazz(str(cs, "classId")), "className"));
        o.add("feeType", fee.get("feeType"));
        o.add("amount", fee.get("amount"));
        o.addProperty("feeName", str(fee, "feeName"));
        o.addProperty("registDate", str(fee, "registDate"));
        o.addProperty("returnCause", str(invoice, "returnCause"));
        o.addProperty("invoiceStatus", invoice == null ? 5 : invoice.get("invoiceStatus").getAsInt());
        return o;
    }

    private static Object fees(Req r) {
        String cs = str(HomeHandlers.classStu(r.get("classStuId")), "classStuId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject fee : s().findAll("fees", "classStuId", cs)) {
            out.add(entity(fee, latest(fee)));
        }
        return out;
    }

    /** Every request made for the class record's fees, newest first. */
    private static Object history(Req r) {
        String cs = str(HomeHandlers.classStu(r.get("classStuId")), "classStuId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject invoice : s().findAll("invoices", "classStuId", cs)) {
            out.add(0, entity(s().find("fees", "feeId", str(invoice, "feeId")), invoice));
        }
        return out;
    }

    private static Object detail(Req r) {
        JsonObject invoice = s().find("invoices", "invoiceDetailId", r.need("invoiceDetailId", "缺少发票"));
        if (invoice == null || !str(invoice, "classStuId").equals(r.get("classStuId"))) {
            throw new Fail("发票不存在");
        }
        JsonObject fee = s().find("fees", "feeId", str(invoice, "feeId"));
        JsonObject o = invoice.deepCopy();
        JsonObject e = entity(fee, invoice);
        o.add("className", e.get("className"));
        o.add("registDate", e.get("registDate"));
        o.add("itemName", e.get("feeName"));
        return o;
    }

    /** Units whose name contains the typed words. */
    private static Object taxUnits(Req r) {
        String name = r.get("name") == null ? "" : r.get("name");
        List<JsonElement> info = new ArrayList<>();
        for (JsonElement e : s().list("taxUnits")) {
            if (!name.isEmpty() && str(e.getAsJsonObject(), "unitName").contains(name)) {
                info.add(e);
            }
        }
        JsonObject o = new JsonObject();
        o.add("info", StubServer.GSON.toJsonTree(info));
        return o;
    }

    /** A request for an invoice of one fee: a new one, or a refused one (invoiceId) made again. */
    private static Object open(Req r) {
        JsonObject cs = HomeHandlers.classStu(r.get("classStuId"));
        JsonObject fee = s().find("fees", "feeId", r.get("feeId"));
        if (fee == null || !str(fee, "classStuId").equals(str(cs, "classStuId"))) {
            throw new Fail("缴费记录不存在");
        }
        JsonObject invoice = latest(fee);
        if (invoice != null && invoice.get("invoiceStatus").getAsInt() != 1) {
            throw new Fail("该费用已申请开票");
        }
        boolean special = "1".equals(r.get("invoiceType"));
        String title = r.need("invoiceTitle", "请填写发票抬头");
        String taxNo = r.get("taxNo") == null ? "" : r.get("taxNo");
        if ((special || "1".equals(r.get("titleType"))) && !taxNo.matches(TAX_NO)) {
            throw new Fail("纳税人识别号格式不正确");
        }
        if (special) {
            for (String k : new String[]{"registeredAddress", "mobile", "depositBank", "bankNo"}) {
                r.need(k, "请填写完整的开票信息");
            }
        }
        if (invoice == null || !str(invoice, "invoiceId").equals(r.get("invoiceId"))) {
            invoice = new JsonObject();
            invoice.addProperty("invoiceId", s().newId("inv"));
            invoice.addProperty("invoiceDetailId", s().newId("invd"));
            invoice.addProperty("classStuId", str(cs, "classStuId"));
            invoice.addProperty("feeId", str(fee, "feeId"));
            s().list("invoices").add(invoice);
        }
        invoice.addProperty("amount", Integer.parseInt(r.need("amount", "请填写开票金额")));
        invoice.addProperty("invoiceType", special ? 1 : 0);
        invoice.addProperty("titleType", special ? 1 : Integer.parseInt(r.get("titleType")));
        invoice.addProperty("title", title);
        invoice.addProperty("taxNo", taxNo);
        for (String k : new String[]{"registeredAddress", "mobile", "depositBank", "bankNo"}) {
            invoice.addProperty(k, r.get(k));
        }
        invoice.addProperty("invoiceDate", LocalDate.now().toString());
        invoice.addProperty("invoiceStatus", 0);
        invoice.remove("returnCause");
        return "SUCCESS";
    }
}
