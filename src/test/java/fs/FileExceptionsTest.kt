package fs

import java.nio.file.FileSystemException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileExceptionsTest {
    @Test
    fun factoriesBuildTheExceptionsWithTheirMessages() {
        assertEquals("a.epub", FileExceptions.newFileSystemException("a.epub").message)
        assertEquals("a.epub -> b.epub: busy", FileExceptions.newFileSystemException("a.epub", "b.epub", "busy").message)
        assertEquals("a.epub: busy", FileExceptions.newFileSystemException("a.epub", null, "busy").message)
        assertEquals("dir/loop", FileExceptions.newFileSystemLoopException("dir/loop").message)
        val missing: Exception = FileExceptions.newNoSuchFileException("a.epub", "b.epub", "gone")
        assertEquals("a.epub -> b.epub: gone", missing.message)
        assertTrue(missing is FileSystemException)
    }
}
