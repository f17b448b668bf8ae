/*
 * Declares the Room database over the supercontact, hyper and p2p_session tables at schema version
 * 5, with the two alias converters registered for column mapping, and exposes one DAO for queries.
 */
package it.hype.core.cache.p2p.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import it.hype.core.cache.p2p.dao.ContactDataDao;
import it.hype.core.cache.p2p.entity.P2PSession;
import it.hype.core.cache.p2p.entity.RoomHyper;
import it.hype.core.cache.p2p.entity.RoomSuperContact;
import it.hype.core.cache.p2p.mapping.AliasConverter;
import it.hype.core.cache.p2p.mapping.HyperAliasConverter;

/**
 * Any change to these entities needs a new version number and a matching schema here.
 */
@Database(entities = {RoomSuperContact.class, RoomHyper.class, P2PSession.class}, version = 5,exportSchema = false)
@TypeConverters({AliasConverter.class, HyperAliasConverter.class})
public abstract class ContactDatabase extends RoomDatabase {
   // The generated subclass builds this DAO once, on first call, and returns that same instance
   // afterwards.
   public abstract ContactDataDao contactDataDao();
}
