/*
 * Declares Room queries over the msg_lst_show table, scoped by account and session, plus default
 * methods that forward to them under other names.
 */
package app.dao;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.entity.Message2;

import java.util.List;

@Dao
public interface MsgListShowDao {

    /**
     * REPLACE means inserting a message whose key already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessages(Message2...messages);

    @Delete
    void deleteMessages(List<Message2> messages);

    @Query("DELETE FROM msg_lst_show WHERE accountId=(:accountId) AND sessionId=(:sessionId)")
    void deleteBySession(String accountId, String sessionId);

    /**
     * 根据消息ID删除消息。
     *
     * @param msgId 消息ID
     * @return 被更改消息计数
     */
    @Query("DELETE FROM msg_lst_show WHERE msgId=(:msgId)")
    int deleteByMsgId(String msgId);

    /**
     * Ascending createTime with limit 1 gives the oldest message in the session; null when the
     * session has none.
     */
    @Nullable
    @Query("SELECT * FROM msg_lst_show WHERE accountId=(:accountId) and sessionId=(:sessionId) ORDER BY createTime ASC limit 1")
    Message2 findFirstMessage(String accountId, String sessionId);
    /**
     * Only rows whose isShow equals the flag count, and descending order picks the newest msgId.
     */
    @Nullable
    @Query("SELECT msgId FROM msg_lst_show WHERE isShow=(:isShow) and accountId=(:accountId) and sessionId=(:sessionId) ORDER BY createTime DESC limit 1")
    String findLatestMsgId(String accountId, String sessionId, boolean isShow);

    @Nullable
    @Query("SELECT * FROM msg_lst_show WHERE accountId=(:accountId) AND msgId=(:msgId) limit 1")
    Message2 getShowState(String accountId, String msgId);

    /**
     * The default methods add no logic; each calls one query above with the same arguments.
     */
    default void deleteAllByAccountAndSession(String accountId, String sessionId) { deleteBySession(accountId, sessionId); }

    default String findLastUuid(String accountId, String sessionId, boolean isShow) { return findLatestMsgId(accountId, sessionId, isShow); }

    default void insertOrUpdate(Message2 message) { insertMessages(message); }
}
