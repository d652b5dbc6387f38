// Stand-in for LitePal (org.litepal.crud), an Android ORM that is not served: rows are kept in memory.
package org.litepal.crud;

import org.litepal.LitePal;

/**
 * A row of the table named after the subclass. save() stores a copy of the object's fields (a
 * later change to the object is kept only when it is saved again); find calls return new copies.
 */
public class LitePalSupport {
    protected long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the row, or updates it when this object was saved or found before. */
    public boolean save() {
        LitePal.Store.save(this);
        return true;
    }

    public void saveThrows() {
        save();
    }

    /**
     * Updates every row matching the conditions with this object's fields, or inserts this object
     * when none matches. conditions[0] is the where clause ("a = ? and b = ?"), the rest its values.
     */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) return save();
        int n = LitePal.Store.update(this, true, conditions);
        if (n == 0) return save();
        return true;
    }

    /** Updates the rows matching the conditions with the fields of this object that are not default values. */
    public int updateAll(String... conditions) {
        return LitePal.Store.update(this, false, conditions);
    }

    /** Updates the row with this id with the fields of this object that are not default values. */
    public int update(long id) {
        return LitePal.Store.updateById(this, id);
    }

    public int delete() {
        int n = LitePal.Store.deleteById(getClass(), baseObjId);
        baseObjId = 0;
        return n;
    }

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }
}
