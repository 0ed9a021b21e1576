// Stand-in for the app's backend: the DRM of its EPUBs (see MediaRoutes.epub). An encrypted
// resource is the Base64 text of AES-256-GCM under the SHA-256 of the book's key: a random 12-byte
// nonce, then the cipher text and its tag. META-INF/encryption.xml lists each with ALGORITHM.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class EpubDrm {
    static final String ALGORITHM = "http://brisatia.com/2020/algorithmDrm";

    private EpubDrm() {
    }

    static byte[] encrypt(byte[] plain, String key) {
        try {
            byte[] nonce = new byte[12];
            new SecureRandom().nextBytes(nonce);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "AES"), new GCMParameterSpec(128, nonce));
            byte[] sealed = cipher.doFinal(plain);
            byte[] out = new byte[nonce.length + sealed.length];
            System.arraycopy(nonce, 0, out, 0, nonce.length);
            System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
            return Base64.getEncoder().encode(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String encryptionXml(List<String> paths) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><encryption xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\" xmlns:enc=\"http://www.w3.org/2001/04/xmlenc#\">");
        for (String path : paths) {
            xml.append("<enc:EncryptedData><enc:EncryptionMethod Algorithm=\"").append(ALGORITHM)
                    .append("\"/><enc:CipherData><enc:CipherReference URI=\"").append(path).append("\"/></enc:CipherData></enc:EncryptedData>");
        }
        return xml.append("</encryption>").toString();
    }
}
