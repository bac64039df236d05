/*
 * Binds a RoomUser into an INSERT OR REPLACE statement for the RoomUser table, so a row that
 * conflicts with an existing one replaces it instead of failing. The untyped bind override casts
 * the entity and delegates to the typed bind, which fills the seven placeholders in the column
 * order given by createQuery.
 */
package com.briderix.database_and_network.dao;

import com.briderix.database_and_network.data.RoomUser;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

public final class RoomUserInsertAdapter extends EntityInsertAdapter {
   RoomUserInsertAdapter() {
   }

   @Override
   public void bind(SQLiteStatement statement, Object entity) {
      bind(statement, (RoomUser) entity);
   }

   @Override
   protected String createQuery() {
      return "INSERT OR REPLACE INTO `RoomUser` (`id`,`auth_token`,`email`,`timezone`,`terms_agreed`,`role`,`app_version`) VALUES (?,?,?,?,?,?,?)";
   }

   /**
    * The three text columns are bound as SQL NULL when their getter returns null, and terms_agreed
    * is stored as 1 or 0.
    */
   protected void bind(SQLiteStatement statement, RoomUser entity) {
      Intrinsics.checkNotNullParameter(statement, "statement");
      Intrinsics.checkNotNullParameter(entity, "entity");
      statement.bindLong(1, entity.getId());
      String authorizationToken = entity.getAuthorizationToken();
      if (authorizationToken == null) {
         statement.bindNull(2);
      } else {
         statement.bindText(2, authorizationToken);
      }

      // The `email` column, placeholder 3, is filled from getUsername.
      String username = entity.getUsername();
      if (username == null) {
         statement.bindNull(3);
      } else {
         statement.bindText(3, username);
      }

      String timezone = entity.getTimezone();
      if (timezone == null) {
         statement.bindNull(4);
      } else {
         statement.bindText(4, timezone);
      }

      statement.bindLong(5, (long)(entity.getTermsAgreed()?1:0));
      statement.bindLong(6, entity.getRole());
      statement.bindLong(7, entity.getAppVersion());
   }
}
