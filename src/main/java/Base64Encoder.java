/**
 * Encodes bytes as Base64 with the alphabet below: each three bytes are packed into a 24-bit int
 * and emitted as four 6-bit indexes, and a short tail is padded with =.
 */
public final class Base64Encoder {

    /**
     * 进行编码的字符集.
     */
    private static char[] alphabet
            = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * 对传入的数据进行 Base64 编码, 每 60 个字符后插入换行.
     *
     * @param data 要编码的 byte[] 数据.
     * @return 返回编码后的字符串.
     */
    public static String encode(byte[] data) {
        int length = data.length;

        StringBuffer sb = new StringBuffer((data.length * 3) / 2);

        int last = length - 3;
        int i = 0;
        int n = 0;

        while (i <= last) {
            int d =
                    ((data[i] & 0x0ff) << 16)
                    | ((data[i + 1] & 0x0ff) << 8)
                    | (data[i + 2] & 0x0ff);

            sb.append(alphabet[(d >> 18) & 0x3f]);
            sb.append(alphabet[(d >> 12) & 0x3f]);
            sb.append(alphabet[(d >> 6) & 0x3f]);
            sb.append(alphabet[(d) & 0x3f]);

            i += 3;

            // n counts groups, and the 15th group (60 characters) triggers CRLF, so input whose
            // length is a multiple of 45 ends with a line break.
            if (n++ >= 14) {
                n = 0;
                sb.append("\r\n");
            }
        }

        // Tail: two bytes give three characters and one =, e.g. 0x4D 0x61 gives TWE=; one byte
        // gives two characters and ==; empty input returns an empty string.
        if (i == (length - 2)) {
            int d = ((data[i] & 0x0ff) << 16) | ((data[i + 1] & 255) << 8);
            sb.append(alphabet[(d >> 18) & 0x3f]);
            sb.append(alphabet[(d >> 12) & 0x3f]);
            sb.append(alphabet[(d >> 6) & 0x3f]);
            sb.append("=");
        } else if (i == (length - 1)) {
            int d = ((data[i] & 0x0ff) << 16);
            sb.append(alphabet[(d >> 18) & 0x3f]);
            sb.append(alphabet[(d >> 12) & 0x3f]);
            sb.append("==");
        }
        return sb.toString();
    }
}
