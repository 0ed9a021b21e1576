package fs;

import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.NoSuchFileException;

/**
 * Simple wrapper to construct file exceptions.
 */
public final class FileExceptions {

    /**
     * @param file    file path
     * @return a new FileSystemException
     */
    public static FileSystemException newFileSystemException(final String file) {
        // Other file and reason stay null, so the message is just the path.
        return new FileSystemException(file);
    }

    /**
     * @param file    file path
     * @param other   other file path involved, may be null
     * @param message cause of exception
     * @return a new FileSystemException
     */
    public static FileSystemException newFileSystemException(final String file, final String other, final String message) {
        // Either other or message may be null; getMessage then leaves out the " -> other" or ":
        // message" part.
        return new FileSystemException(file, other, message);
    }

    /**
     * @param path      path where the loop was detected
     * @return a new FileSystemLoopException
     */
    public static FileSystemLoopException newFileSystemLoopException(final String path) {
        // This exception type carries only the path.
        return new FileSystemLoopException(path);
    }

    /**
     * @param file    file path that does not exist
     * @param other   other file path involved, may be null
     * @param message cause of exception
     * @return a new NoSuchFileException
     */
    public static NoSuchFileException newNoSuchFileException(final String file, final String other, final String message) {
        // NoSuchFileException extends FileSystemException, so callers catching FileSystemException
        // also catch this one.
        return new NoSuchFileException(file, other, message);
    }

}
