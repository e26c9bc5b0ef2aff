// Stand-in server static files: the update file json.txt, the pages the app opens in its web
// views (text written for the stand-in), and plain generated pictures for the splash, the
// customer-service QR code and the default avatar.
package standin.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class Pages {

    private Pages() {
    }

    static void register(StandInServer s) {
        // The published version: settings "version", by default the installed one (4.6), so the app offers no update.
        s.scripts.put("json.txt", r -> {
            String version = s.store.settings.getOrDefault("version", "4.6");
            return "{\"update\":\"" + ("4.6".equals(version) ? "No" : "Yes") + "\",\"new_version\":\"" + version + "\","
                    + "\"apk_file_url\":\"https://www.download.example/shunv/download/shunvapp.apk\","
                    + "\"update_log\":\"版本" + version + "\",\"target_size\":\"\",\"new_md51\":\"\"}";
        });
        s.scripts.put("PrivacyPolicy.html", r -> page("用户隐私保护政策",
                "我们只收集提供征婚交友服务所需的信息：手机号、昵称、头像、位置，以及您自愿填写的个人资料和照片。",
                "位置信息仅用于向您展示附近的资料；您的资料经审核后才会对其他用户展示，您可以随时下线或注销帐号。",
                "我们不会向第三方出售您的个人信息。注销帐号后，您的资料将被删除。"));
        s.scripts.put("UserServicePolicy.html", r -> page("会员服务条款",
                "会员须保证所填资料真实，不得发布违法、虚假或骚扰他人的内容。",
                "会员费按年收取，有效期内可使用聊天等会员功能；到期后需续费。",
                "违反本条款的帐号，平台有权下线其资料或停止服务。"));
        s.scripts.put("agentzhence.html", r -> page("城市合伙人",
                "欢迎婚介机构和红娘加入成为城市合伙人。",
                "在“我的”中注册婚介信息，审核通过后即可录入和管理客户资料、为客户匹配对象。",
                "合伙人按年交费，详情请联系客服。"));
        s.scripts.put("welcoming.jpg", r -> picture(360, 640, new Color(0xF4, 0x8F, 0xB1), "jpg"));
        s.scripts.put("kefuqrcode.png", r -> picture(200, 200, Color.DARK_GRAY, "png"));
        s.scripts.put("logo.png", r -> picture(96, 96, new Color(0xE9, 0x1E, 0x63), "png"));
    }

    private static String page(String title, String... paragraphs) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h3>").append(title).append("</h3>");
        for (String p : paragraphs) b.append("<p>").append(p).append("</p>");
        return b.append("</body></html>").toString();
    }

    private static byte[] picture(int w, int h, Color color, String format) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }
}
