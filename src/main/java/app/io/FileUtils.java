/*
 * Static helpers for Android file work: reading files and app assets into text or bytes, writing
 * bytes or text, copying streams, files and directory trees, deleting trees with optional filters,
 * sizing directories and checking names against two regex patterns. The file readers, writers and
 * copiers catch their exceptions, print the stack trace and return null or nothing, so callers see
 * failure only through those results. readAssetBytes, readAssetAsString and createFileOverwrite
 * throw instead. Writers that call createParentDirs first create missing parent directories.
 * Several string-path overloads wrap the path in a File and delegate to the File versions.
 */
package app.io;

import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FileUtils
{
	/**
	 * The single-bit constants combine into three groups: FLAG_7 equals FLAG_1 | FLAG_2 | FLAG_4,
	 * FLAG_56 equals FLAG_8 | FLAG_16 | FLAG_32, and FLAG_448 equals FLAG_64 | FLAG_128 |
	 * FLAG_256.
	 */
	public static final int FLAG_32 = 32;
	public static final int FLAG_128 = 128;
	public static final int FLAG_64 = 64;
	public static final int FLAG_1 = 1;
	public static final int FLAG_16 = 16;
	public static final int FLAG_2 = 2;
	public static final int FLAG_4 = 4;
	public static final int FLAG_7 = 7;
	public static final int FLAG_8 = 8;
	public static final int FLAG_56 = 56;
	public static final int FLAG_256 = 256;
	public static final int FLAG_448 = 448;

	@Nullable
	public static final String getFileNameWithoutExtension(File file) {
		if (file == null) {
			return null;
		}
		String name = file.getName();
		// 46 is the char code of '.', so the last dot splits the name. "a.tar.gz" gives "a.tar",
		// and ".profile" gives "" because the dot is at index 0.
		int index = name.lastIndexOf(46);
		if (index >= 0) {
			return name.substring(0, index);
		}
		return name;
	}

	@NonNull
	public static final File getUserHomeDir() {
		String userHome = System.getProperty("user.home");
		return new File(userHome);
	}

	@NonNull
	public static final File getUserDir() {
		String userDir = System.getProperty("user.dir");
		return new File(userDir);
	}

	public static final boolean isValidFileName(@Nullable String filename) {
		if (TextUtils.isEmpty(filename)) {
			return false;
		}
		// find() rejects the name if any single character from ILLEGAL_NAME_PATTERN appears
		// anywhere, so "a:b" and "x/y" are invalid, while an empty or null name was already
		// rejected above.
		Matcher matcher = ILLEGAL_NAME_PATTERN.matcher(filename);
		return !matcher.find();
	}

	public static final boolean isValidPath(@NonNull File file) {
		String pathname = file.getPath();
		// matches() requires the whole path to consist of word characters and %+,./=_- only, so
		// "/data/a b.txt" fails on the space.
		Matcher matcher = SAFE_NAME_PATTERN.matcher(pathname);
		return matcher.matches();
	}

	@Nullable
	public static final String readFileToString(@Nullable String path, @Nullable String encoding) {
		InputStream inputStream = null;
		String str = null;
		try {
			// There is no isRegularFile check here, so a missing file surfaces as
			// FileNotFoundException, an IOException, and yields null through the catch.
			inputStream = new FileInputStream(path);
			return IoUtils.readStreamToString(inputStream, encoding);
		} catch (IOException e) {
			e.printStackTrace();
			return str;
		} finally {
			IoUtils.closeQuietly(inputStream);
		}
	}

	@Nullable
	public static final String readFileToString(@Nullable String path) {
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		return readFileToString(new File(path));
	}

	@Nullable
	public static final String readFileToString(@Nullable File file) {
		if (!isRegularFile(file)) {
			return null;
		}
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(file);
			// Passes a null encoding, leaving the charset choice to IoUtils.readStreamToString.
			return IoUtils.readStreamToString(inputStream, null);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			IoUtils.closeQuietly(inputStream);
		}
	}

	@Nullable
	public static final byte[] readFileToBytes(@Nullable File file) {
		if (!isRegularFile(file)) {
			return null;
		}
		InputStream inputFile = null;
		byte[] bytes = null;
		try {
			inputFile = new FileInputStream(file);
			return IoUtils.readStreamToBytes(inputFile);
		} catch (IOException e) {
			e.printStackTrace();
			return bytes;
		} finally {
			IoUtils.closeQuietly(inputFile);
		}
	}

	public static final void writeBytes(@Nullable File file, @NonNull byte[] bytes) {
		ReadableByteChannel input = null;
		FileChannel output = null;
		FileOutputStream outputFile = null;
		try {
			input = Channels.newChannel(new ByteArrayInputStream(bytes));
			// FileOutputStream truncates an existing file, and unlike writeBytesSafe no parent
			// directories are created here.
			outputFile = new FileOutputStream(file);
			output = outputFile.getChannel();
			// A single transferFrom at position 0 for the full array length copies from the
			// in-memory channel into the file.
			output.transferFrom(input, 0, bytes.length);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(outputFile);
			IoUtils.closeQuietly(input);
			IoUtils.closeQuietly(output);
		}
	}

	public static final void writeBytesSafe(@Nullable File file, @Nullable byte[] bytes) {
		if (file == null || bytes == null) {
			return;
		}
		FileOutputStream stream = null;
		createParentDirs(file);
		try {
			stream = new FileOutputStream(file);
			stream.write(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(stream);
		}
	}

	public static final void writeStringToFile(File file, @Nullable String result) {
		writeStringToFile(file, result, false, "utf-8");
	}

	public static final void writeStringToFile(@Nullable File file, @Nullable String result, @Nullable String encoding) {
		writeStringToFile(file, result, false, encoding);
	}

	public static final void writeStringToFile(@Nullable File file, @Nullable String result, boolean append) {
		writeStringToFile(file, result, append, "utf-8");
	}

	public static final void writeStringToFile(@Nullable File file, @Nullable String result, boolean append, @Nullable String encoding) {
		// An empty or null string returns before the file is opened, so an existing file is
		// neither truncated nor appended to.
		if (file == null || TextUtils.isEmpty(result)) {
			return;
		}
		createParentDirs(file);
		FileOutputStream fos = null;
		OutputStreamWriter writer = null;
		try {
			fos = new FileOutputStream(file, append);
			// An unknown encoding raises UnsupportedEncodingException (an IOException) here, after
			// fos has already opened the file and, without append, emptied it.
			writer = new OutputStreamWriter(fos, encoding);
			writer.write(result);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing the writer flushes its buffered characters and closes fos as well; fos is
			// also closed directly in case the writer was never created.
			IoUtils.closeQuietly(writer);
			IoUtils.closeQuietly(fos);
		}
	}

	public static final void copyStreamToFile(InputStream input, File file) {
		FileChannel output = null;
		ReadableByteChannel inputChannel = null;
		FileOutputStream outputStream = null;
		try {
			// available() only estimates readable bytes, so the chunk size is at least 8192. An
			// estimate of 0 gives 8192-byte chunks, and an estimate of 100000 copies in chunks of
			// up to 100000.
			long size = (long) input.available();
			inputChannel = Channels.newChannel(input);
			outputStream = new FileOutputStream(file);
			output = outputStream.getChannel();
			long position = 0L;
			long count;
			// The loop advances position by each transferred count and stops at the first transfer
			// that moves no bytes.
			while ((count = output.transferFrom(inputChannel, position, Math.max(size, 8192L))) > 0) {
				position += count;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(outputStream);
			IoUtils.closeQuietly(inputChannel);
			IoUtils.closeQuietly(output);
		}
	}

	public static final void copyFile(String src, String dest) {
		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(src);
			// Delegates the copy to IoUtils.copyStreamToFile, not this class's method of the same
			// name; this method only opens and closes the source stream.
			IoUtils.copyStreamToFile(inputStream, new File(dest));
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(inputStream);
		}
	}

	public static final void copyFile(File src, File file) {
		FileInputStream inputFile = null;
		FileOutputStream outputFile = null;
		FileChannel input = null;
		FileChannel output = null;
		try {
			inputFile = new FileInputStream(src);
			outputFile = new FileOutputStream(file);
			input = inputFile.getChannel();
			output = outputFile.getChannel();
			// Transfers the source from offset 0 for its size at the moment of the call, into a
			// destination truncated by its FileOutputStream.
			input.transferTo(0, input.size(), output);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(inputFile);
			IoUtils.closeQuietly(input);
			IoUtils.closeQuietly(outputFile);
			IoUtils.closeQuietly(output);
		}
	}

	@Nullable
	public static final String getFileBaseName(@Nullable String path) {
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		return getFileNameWithoutExtension(new File(path));
	}

	@Nullable
	public static final String getFileExtension(@Nullable String str) {
		if (TextUtils.isEmpty(str)) {
			return null;
		}
		return getFileExtension(new File(str));
	}

	@Nullable
	public static final String getFileExtension(@Nullable File file) {

		if (file == null) {
			return null;
		}

		String str = file.getName();
		int index = str.lastIndexOf(46);
		if (index >= 0) {
			// Returns the text after the last dot, so "a.tar.gz" gives "gz" and "file." gives "".
			// A name with no dot returns "" instead of null.
			return str.substring(index + 1);
		}
		return "";

	}

	public static final boolean deleteFile(@Nullable String path) {
		if (TextUtils.isEmpty(path)) {
			return false;
		}
		File file = new File(path);
		// Returns false both for a missing path and for a failed delete, such as a non-empty
		// directory.
		return file.exists() ? file.delete() :  false;
	}

	/**
	 * Despite its name, this makes the given file itself a directory. An existing regular file is
	 * deleted and replaced by a directory, an existing directory is left alone, and a missing path
	 * is created with all parents.
	 */
	public static final void createParentDirsOrEnsure(@NonNull File file) {
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
				file.mkdirs();
			}
		} else {
			file.mkdirs();
		}
	}

	public static final void createParentDirs(@Nullable File file) {
		if (file == null) {
			return;
		}
		File parent = file.getParentFile();
		// A path with no parent component, or a parent that already exists, needs no work.
		if (parent == null || parent.exists()) {
			return;
		}
		parent.mkdirs();
	}

	@NonNull
	public static final FileOutputStream createFileOverwrite(@NonNull File file) throws IOException {
		// Removes any existing entry first, so the returned stream starts on an empty file. The
		// caller owns the stream and must close it.
		deleteFile(file);
		createParentDirs(file);
		file.createNewFile();
		return new FileOutputStream(file);
	}


	@NonNull
	public static final byte[] readAssetBytes(@NonNull AssetManager am, @NonNull String path) throws IOException {
		InputStream is = am.open(path);
		try {
			// The buffer is sized from available(), and a single read() must fill it exactly,
			// otherwise an IOException reports both counts.
			int size = is.available();
			byte[] buffer = new byte[size];
			int realSize = is.read(buffer);
			if (realSize != size) {
				String msg = "realSize is not equal to size: " + realSize + " : " + size;
				throw new IOException(msg);
			}
			return buffer;
		} finally {
			is.close();
		}
	}

	@NonNull
	public static final String readAssetAsString(@NonNull AssetManager am, @NonNull String path) throws IOException {
		// Asset bytes are always decoded as UTF-8, regardless of the platform default.
		Charset charset = Charset.forName("UTF-8");
		byte[] bytes = readAssetBytes(am, path);
		return new String(bytes, charset);
	}

	public static final long getDirectorySize(@Nullable File file) {
		if (file == null) {
			return 0;
		}
		long size = 0L;
		// listFiles returns null for a regular file or an unreadable directory, so those give 0
		// rather than the file's length.
		File[] files = file.listFiles();
		if (files != null) {
			int i = 0;
			while (true) {
				if (i < files.length) {
					if (files[i].isFile()) {
						size += files[i].length();
					} else if (files[i].isDirectory()) {
						// For a subdirectory, the directory entry's own length() is added before
						// the recursive sum of its contents.
						size += files[i].length();
						size += getDirectorySize(files[i]);
					}
					i++;
				} else {
					break;
				}
			}
		}
		return size;
	}

	public static final void deleteContents(File file) {
		// Deletes everything below file and then file itself, despite the name.
		deleteRecursively(file, true);
	}

	public static final void deleteChildren(File file) {
		// false is passed down the recursion, so files are deleted at every level but
		// subdirectories remain as empty directories.
		deleteRecursively(file, false);
	}

	public static final void deleteRecursively(File file, FileFilter filter) {
		deleteFiltered(file, true, filter);
	}

	public static final void deleteChildren(File file, FileFilter filter) {
		deleteFiltered(file, false, filter);
	}

	public static final void deleteRecursively(File file, boolean deleteSelfWhenFinish) {
		if (file != null && file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null && files.length > 0) {
				for (File innerFile : files) {
					if (innerFile.isDirectory()) {
						// The same deleteSelfWhenFinish flag is passed to each subdirectory, so it
						// decides both whether the top directory and whether nested directories
						// are removed.
						deleteRecursively(innerFile, deleteSelfWhenFinish);
					} else {
						innerFile.delete();
					}
				}
			}
			if (deleteSelfWhenFinish) {
				// Runs after the children are gone because File.delete fails on a non-empty
				// directory.
				file.delete();
			}
		}
	}

	public static final void deleteChildren(@Nullable File file, @Nullable FilenameFilter filter) {
		deleteFiltered(file, false, filter);
	}

	public static final void deleteRecursively(@Nullable File file, @Nullable FilenameFilter filter) {
		deleteFiltered(file, true, filter);
	}

	public static final void deleteFiltered(@Nullable File file, boolean deleteSelfWhenFinish, @Nullable FilenameFilter filter) {
		if (file != null && file.isDirectory()) {
			// The filter is applied again inside each matching subdirectory, and non-matching
			// entries are never visited. A directory that keeps unmatched children stays in place
			// even when deleteSelfWhenFinish is true, because delete fails on it.
			File[] files = file.listFiles(filter);
			if (files != null) {
				for (File innerFile : files) {
					if (innerFile.isDirectory()) {
						deleteFiltered(innerFile, deleteSelfWhenFinish, filter);
					} else {
						innerFile.delete();
					}
				}
			}
			if (deleteSelfWhenFinish) {
				file.delete();
			}
		}
	}

	public static final void deleteFiltered(@Nullable File file, boolean deleteSelfWhenFinish, @Nullable FileFilter filter) {
		if (file != null && file.isDirectory()) {
			// Same traversal as the FilenameFilter overload, but the filter receives the File
			// itself instead of its parent and name.
			File[] files = file.listFiles(filter);
			if (files != null) {
				for (File innerFile : files) {
					if (innerFile.isDirectory()) {
						deleteFiltered(innerFile, deleteSelfWhenFinish, filter);
					} else {
						innerFile.delete();
					}
				}
			}
			if (deleteSelfWhenFinish) {
				file.delete();
			}
		}
	}

	public static final boolean deleteFile(@Nullable File file) {
		if (file == null) {
			return false;
		}
		return file.exists() ? file.delete() : false;
	}

	public static final void deletePath(@NonNull String path) {
		deleteRecursively(new File(path), true);
	}

	public static final boolean isExternalStorageMounted() {
		// "mounted" is the string value of Environment.MEDIA_MOUNTED.
		return Environment.getExternalStorageState().equals("mounted");
	}

	@Nullable
	public static final File getExternalStorageDir() {
		return isExternalStorageMounted() ? Environment.getExternalStorageDirectory() : null;
	}

	@Nullable
	public static final File getCollectBestDir() {
		File file = getExternalStorageDir();
		// Returns null when storage is not mounted or its root is missing; otherwise the
		// subdirectory is created on first use.
		if (file == null || !file.exists()) {
			return null;
		}
		File collectBestFile = new File(file, "CollectBest");
		if (!collectBestFile.exists()) {
			collectBestFile.mkdirs();
		}
		return collectBestFile;
	}

	public static final void copyDirectory(@NonNull File source, @NonNull File target) throws IOException {
		File[] files;
		if (source.exists()) {
			// A missing source copies nothing. Otherwise the target tree is created and each file
			// is copied through copyFile(File, File), which overwrites existing targets and
			// swallows its own IOExceptions.
			target.mkdirs();
			files = source.listFiles();
			if (files != null) {
				for (File file : files) {
					if (file.isDirectory()) {
						copyDirectory(file, new File(target, file.getName()));
					} else {
						copyFile(file, new File(target, file.getName()));
					}
				}
			}
		}
	}

	public static final boolean mkdirUnique(File file) {
		if (file == null) {
			return false;
		}
		int index = 1;
		File tryFile = file;
		while (tryFile != null && tryFile.exists()) {
			// Suffixes are tried in order from the original name, so if "photos" and "photos(1)"
			// exist, "photos(2)" is created.
			tryFile = new File(file.getParent(), file.getName() + "(" + index + ")");
			index++;
		}
		// mkdir creates only the last level, so the parent directory must already exist for this
		// to return true.
		return tryFile.mkdir();
	}

	public static final boolean isRegularFile(@Nullable String path) {
		if (TextUtils.isEmpty(path)) {
			return false;
		}
		return isRegularFile(new File(path));
	}

	public static final boolean isRegularFile(@Nullable File file) {
		if (file == null) {
			return false;
		}
		if (!file.exists()) {
			return false;
		}
		if (!file.isFile()) {
			return false;
		}
		return true;
	}

	@NonNull
	public static final String stripExtension(@NonNull String filename) {
		// Unlike getFileNameWithoutExtension, this searches the whole string, so "/a.b/c" gives
		// "/a" because the last dot lies in a directory name.
		int index = filename.lastIndexOf('.');
		return index != -1 ? filename.substring(0, index) : filename;
	}

	@NonNull
	public static final Map<String, String> readProperties(File file) {
		Map<String, String> properties = new HashMap<String, String>();
		String text = FileUtils.readFileToString(file);
		if (text == null || TextUtils.isEmpty(text)) {
			return properties;
		}
		// Splitting on "\n" and then trimming also removes a trailing "\r", so CRLF files parse
		// the same way.
		String[] lines = text.split("\n");
		for (String line : lines) {
			line = line.trim();
			if (TextUtils.isEmpty(line)) {
				continue;
			}
			if (line.startsWith("#")) {
				continue;
			}
			// The limit of 2 splits only at the first '=', so "url = a=b" yields key "url" and
			// value "a=b". Lines without '=' are skipped, and a repeated key keeps its last value.
			String[] keyAndValueArr = line.split("=", 2);
			if (keyAndValueArr.length < 2) {
				continue;
			}
			properties.put(keyAndValueArr[0].trim(), keyAndValueArr[1].trim());
		}
		return properties;
	}

    /**
     * Word characters plus %+,./=_- only, and isValidPath requires a full match.
     */
    public static final Pattern SAFE_NAME_PATTERN = Pattern.compile("[\\w%+,./=_-]+");
    /**
     * Backslash, slash, colon, asterisk, question mark, double quote, angle brackets and pipe.
     * isValidFileName rejects a name containing any one of them.
     */
    public static final Pattern ILLEGAL_NAME_PATTERN = Pattern.compile("[\\\\/:\\*\\?\\\"<>|]");
}
