/*
 * Exercises the app database through the same getDatabase entry point the screens use, with one
 * round-trip test per DAO that writes rows, reads them back through the DAO's queries and removes
 * them. Setup only fetches the shared instance, so three of the four round-trip tests start by
 * clearing their own table. The assertions pin down the behaviour the screens rely on: newest
 * timestamp first, text history in pages of ten, and generated ids written back into the beans.
 */
package com.alvolor.android.menu.database

import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.database.bean.VoiceTransBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Opens the app's database as the screens do and makes one round trip through each DAO. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * Set before each test, but to the instance that getDatabase hands out rather than to a new
     * database.
     */
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())
    }

    @Test
    fun sameInstanceEachCall() {
        // Identity, not equality: a second call must return the very object the first call built.
        assertTrue(db === AppDatabase.getDatabase(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun textHistoryPagesNewestFirstDeletesAndClears() {
        val dao = db.textTransHistoryDao()
        // Clearing first makes the counts and page contents below depend only on this test's rows.
        dao.clear()
        // Explicit timestamps fix the order: second (2000) is newer than first (1000), so it must
        // come back first.
        val first = TextTransHistoryBean("en", "zh", "hello", "你好").apply { timestamp = 1000L }
        val second = TextTransHistoryBean("en", "fr", "good morning", "bonjour").apply { timestamp = 2000L }
        val firstId = dao.insert(first)
        val secondId = dao.insert(second)
        // Ids are generated on insert and grow, so both are positive and the second exceeds the
        // first.
        assertTrue(firstId > 0 && secondId > firstId)

        val page = dao.getHistoryByPage(1)
        assertEquals(listOf("good morning", "hello"), page.map { it.srcContent })
        assertEquals(secondId, page[0].historyId)
        assertEquals("bonjour", page[0].dstContent)
        assertEquals("fr", page[0].dstCode)
        assertEquals(2, dao.getCount())

        // Twelve more rows: page 1 holds ten, page 2 the last four.
        for (i in 1..12) dao.insert(TextTransHistoryBean("en", "de", "s$i", "d$i").apply { timestamp = 3000L + i })
        // The table now holds 2 + 12 = 14 rows, so page 1 gets the ten newest and page 2 the
        // remaining four.
        assertEquals(10, dao.getHistoryByPage(1).size)
        assertEquals(4, dao.getHistoryByPage(2).size)
        // s12 has timestamp 3012, the largest, so it leads page 1.
        assertEquals("s12", dao.getHistoryByPage(1)[0].srcContent)

        // page[1] is the hello row (timestamp 1000, the oldest), and delete reports exactly one
        // row removed.
        assertEquals(1, dao.delete(page[1]))
        // As the oldest row it would have sat on page 2, so its absence is checked there, and 14 -
        // 1 leaves 13.
        assertFalse(dao.getHistoryByPage(2).any { it.historyId == firstId })
        assertEquals(13, dao.getCount())

        dao.clear()
        assertEquals(0, dao.getCount())
        assertTrue(dao.getHistoryByPage(1).isEmpty())
    }

    @Test
    fun collectByHistoryIdAndDelete() {
        val historyDao = db.textTransHistoryDao()
        val dao = db.textTransCollectDao()
        val history = TextTransHistoryBean("en", "zh", "cat", "猫")
        // The generated id is written back so that the favourite built from this bean carries the
        // history id.
        history.historyId = historyDao.insert(history)

        val collectId = dao.insert(TextTransCollectBean(history))
        assertTrue(collectId > 0)
        val found = dao.getCollectByHistoryId(history.historyId)
        assertEquals(1, found.size)
        assertEquals(collectId, found[0].collectId)
        assertEquals(history.historyId, found[0].historyId)
        assertEquals("猫", found[0].dstContent)

        // A favourite made without a history row keeps a null history_id.
        val loose = TextTransCollectBean("en", "ja", "dog", "犬", null).apply { timestamp = Long.MAX_VALUE }
        loose.collectId = dao.insert(loose)
        // loose has the largest possible timestamp, so newest-first ordering puts dog ahead of
        // cat.
        val page = dao.getCollectByPage(1)
        assertEquals(listOf("dog", "cat"), page.map { it.srcContent })
        assertNull(page[0].historyId)

        // Deleting by history id removes only the favourite linked to cat; the loose one is then
        // removed by entity.
        assertEquals(1, dao.deleteByHistoryId(history.historyId))
        assertTrue(dao.getCollectByHistoryId(history.historyId).isEmpty())
        assertEquals(1, dao.delete(loose))
        assertTrue(dao.getCollectByPage(1).isEmpty())
    }

    @Test
    fun voiceInsertGetAllDeleteIdAndDeleteAll() {
        val dao = db.voiceTransDao()
        // delete() with no arguments empties the table, unlike deleteId, which removes a single
        // row.
        dao.delete()
        val leftId = dao.insert(VoiceTransBean(0L, "zh", "en", "你好", "hello", true))
        val rightId = dao.insert(VoiceTransBean(0L, "en", "zh", "thanks", "谢谢", false))
        val all = dao.getAll()
        // The stored ids are the ones insert returned, not the 0L passed in; getAll gives them in
        // insertion order, and isLeft survives the round trip as both true and false.
        assertEquals(listOf(leftId, rightId), all.map { it.id })
        assertTrue(all[0].isLeft)
        assertFalse(all[1].isLeft)
        assertEquals("谢谢", all[1].dstContent)

        assertEquals(1, dao.deleteId(leftId))
        assertEquals(listOf(rightId), dao.getAll().map { it.id })
        dao.delete()
        assertTrue(dao.getAll().isEmpty())
    }

    @Test
    fun documentInsertPageDeleteAndClear() {
        val dao = db.documentTransHistoryDao()
        dao.clear()
        val bean = DocumentTransHistoryBean(
            "en", "zh", "src", "dst", "http://127.0.0.1/out.docx", "in.docx", "out.docx"
        )
        // Keeping the generated id on the bean lets delete and the later re-insert address the
        // same row.
        bean.id = dao.insert(bean)
        assertTrue(bean.id > 0)
        val all = dao.getAll()
        assertEquals(1, all.size)
        assertEquals("in.docx", all[0].filename)
        assertEquals("out.docx", all[0].dst_filename)
        assertEquals("http://127.0.0.1/out.docx", all[0].dstDownloadUrl)
        assertEquals(1, dao.getHistoryByPage(1).size)
        // A single row fills only page 1, so page 2 comes back empty.
        assertTrue(dao.getHistoryByPage(2).isEmpty())

        assertEquals(1, dao.delete(all[0]))
        assertTrue(dao.getAll().isEmpty())
        // Re-inserting gives clear() a row to remove, so the last check proves it empties a
        // non-empty table.
        dao.insert(bean)
        dao.clear()
        assertTrue(dao.getAll().isEmpty())
    }
}
