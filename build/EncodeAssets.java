/*
 * Builds a two-level key chain: the certificate's Base64 SHA-1 digest keys p, and p holds a fresh
 * random UUID string that keys every other file. names.dat holds, serialized in order, the entry
 * count and then the list of field arrays. One copy of the same placeholder image is encrypted per
 * entry, numbered from 1.
 */
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Build step, run with java before aapt: writes the encrypted assets that NameRepository reads.
 * Arguments: certificate (DER), names file (one entry a line, fields split by '|'), placeholder
 * image, output folder. Writes p (a new data key, encrypted with the certificate's hash),
 * names.dat and encimage1.png ... encimageN.png (encrypted with the data key).
 */
public class EncodeAssets {
	public static void main(String[] args) throws Exception {
		Path out = Files.createDirectories(Path.of(args[3]));
		String certificateHash = Base64.getEncoder().encodeToString(
				MessageDigest.getInstance("SHA-1").digest(Files.readAllBytes(Path.of(args[0]))));
		String dataKey = UUID.randomUUID().toString();
		write(out.resolve("p"), certificateHash, dataKey);
		ArrayList<String[]> entries = new ArrayList<>();
		for (String line : Files.readAllLines(Path.of(args[1]))) {
			if (!line.isBlank()) {
				// The limit of -1 keeps trailing empty fields, so "a|b|" gives three fields, the
				// last one empty.
				entries.add(line.split("\\|", -1));
			}
		}
		// A reader must read an Integer and then the ArrayList, in this order.
		write(out.resolve("names.dat"), dataKey, entries.size(), entries);
		byte[] image = Files.readAllBytes(Path.of(args[2]));
		for (int i = 1; i <= entries.size(); i++) {
			// Closing the cipher stream writes the final padded block; without the close the file
			// ends short.
			try (OutputStream stream = encrypt(out.resolve("encimage" + i + ".png"), dataKey)) {
				stream.write(image);
			}
		}
	}

	private static OutputStream encrypt(Path file, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.ENCRYPT_MODE,
				SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes())));
		return new CipherOutputStream(Files.newOutputStream(file), cipher);
	}

	private static void write(Path file, String key, Object... objects) throws Exception {
		try (ObjectOutputStream stream = new ObjectOutputStream(encrypt(file, key))) {
			for (Object object : objects) {
				stream.writeObject(object);
			}
		}
	}
}
