/*
 * Stores and reads app data in one SQLite database named by FNConfig.DB_NAME_FANFNICE and
 * versioned by FNConfig.dbVersion, covering five record types: dictionary entries, cached node
 * content keyed by dept_current_no, cached user content keyed by get_job, housing search history,
 * and manager info keyed by username. The class has no fields, and every method opens its own
 * DbUtils handle, so calls share nothing but the database file. Each insert-or-update helper first
 * calls its matching select helper, then either saves a new row or rewrites the row it found, so
 * each pair must filter on the same key column. Database errors are printed and swallowed, and
 * callers get null, an empty string or zero instead of an exception.
 */
package ab.db;

import ab.net.model.DictionaryNode;
import ab.net.model.HousingSearchHistory;
import ab.net.model.ManagerInfoByJobNo;
import ab.net.model.NodeDataHC;
import ab.net.model.UserInfoByJobNo;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.telrevex.housenice.FNConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances are interchangeable because no state is kept between calls.
 */
public class AbFangNiceDBOperation {


    /**
     * 查询字典一级分类
     *
     * @return
     */
    public ArrayList<DictionaryNode> selectDictionary(Context context, String str) {
        // Stays null if the query throws, because it is only assigned after findDbModelAll
        // returns.
        ArrayList<DictionaryNode> dicList = null;
        List<DbModel> dbModels;
        try {
            // The upgrade listener is empty, so raising FNConfig.dbVersion runs no migration code
            // here; the same empty listener is repeated in every method.
            DbUtils dbUtils = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE,FNConfig.dbVersion, new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

                }
            });
            // Only rows whose dict_label_type equals str are read. The id column is selected but
            // not copied into the returned nodes.
            dbModels = dbUtils.findDbModelAll(Selector.from(DictionaryNode.class).select("id", "dict_label_type", "dict_label", "dict_value", "dict_sort").where("dict_label_type", "=", str));
            if (dbModels != null) {
                // The list is created whenever the query returns a list, so a type with no entries
                // gives an empty list, not null. Null therefore means the lookup failed.
                dicList = new ArrayList<DictionaryNode>();
                for (int i = 0; i < dbModels.size(); i++) {
                    DictionaryNode dic = new DictionaryNode();
                    // toString() throws NullPointerException when a column is NULL. The catch
                    // below then returns null rather than a partial list.
                    String dict_label_type = dbModels.get(i).getString("dict_label_type").toString();
                    String dict_label = dbModels.get(i).getString("dict_label").toString();
                    String dict_value = dbModels.get(i).getString("dict_value").toString();
                    String dict_sort = dbModels.get(i).getString("dict_sort").toString();
                    dic.setDict_label_type(dict_label_type);
                    dic.setDict_label(dict_label);
                    dic.setDict_value(dict_value);
                    dic.setDict_sort(dict_sort);
                    dicList.add(dic);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
            dicList = null;
        }
        return dicList;
    }


    /**
     * Insert-or-update keyed on dept_current_no. The lookup runs through selectOneNodeDataHC
     * before this method opens its own handle.
     */
    public void insertOrUpdateOneNodeDataHC(Context context, NodeDataHC nodeDataHC) {
        try {
            // The returned content doubles as an existence check. The result is "" when no row
            // matches or the lookup failed, and also when the stored back_content is itself "". In
            // that last case a second row with the same key is saved instead of updating the
            // first.
            String json = selectOneNodeDataHC(context, nodeDataHC.getDept_current_no());
            DbUtils dbUtils = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE,FNConfig.dbVersion, new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

                }
            });
            if ("".equals(json)) {
                dbUtils.save(nodeDataHC);
            } else {
                // The row is read again only to get its id, which update uses to target the stored
                // row. If several rows share the key, only the first is rewritten.
                List<DbModel> dbModels = dbUtils.findDbModelAll(Selector.from(NodeDataHC.class).select("id", "dept_current_no", "back_content").where("dept_current_no", "=", nodeDataHC.getDept_current_no()));
                if (dbModels != null) {
                    if (dbModels.size() > 0) {
                        // A fresh object is built from the stored id and key plus the new
                        // back_content, so the stored key is kept and only the content changes.
                        NodeDataHC mNodeDataHC = new NodeDataHC();
                        String dept_current_no = dbModels.get(0).getString("dept_current_no").toString();
                        int id = dbModels.get(0).getInt("id");
                        mNodeDataHC.setId(id);
                        mNodeDataHC.setBack_content(nodeDataHC.getBack_content());
                        mNodeDataHC.setDept_current_no(dept_current_no);
                        dbUtils.update(mNodeDataHC);
                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    public String selectOneNodeDataHC(Context context, String dept_current_no) {
        // The default "" is returned for no match and for any caught failure, and
        // insertOrUpdateOneNodeDataHC treats it as the not-found signal.
        String back_content = "";
        try {
            DbUtils dbUtils = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE,FNConfig.dbVersion, new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                }
            });
            List<DbModel> dbModels = dbUtils.findDbModelAll(Selector.from(NodeDataHC.class).select("id", "dept_current_no", "back_content").where("dept_current_no", "=", dept_current_no));
            if (dbModels != null) {
                if (dbModels.size() > 0) {
                    // The first matching row wins when several rows share the same
                    // dept_current_no.
                    back_content = dbModels.get(0).getString("back_content");
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return back_content;
    }

    public ArrayList<NodeDataHC> selectNodeDataHC(Context context) {
        // Unlike selectDictionary, this list is created only when at least one row exists, so both
        // an empty table and a failed query return null.
        ArrayList<NodeDataHC> dicList = null;
        try {
            DbUtils dbUtils = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE,FNConfig.dbVersion, new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                }
            });
            List<DbModel> dbModels = dbUtils.findDbModelAll(Selector.from(NodeDataHC.class).select("id", "dept_current_no", "back_content"));
            if (dbModels != null) {
                if (dbModels.size() > 0) {
                    dicList = new ArrayList<NodeDataHC>();
                    for (int i = 0; i < dbModels.size(); i++) {
                        NodeDataHC re = new NodeDataHC();
                        int id = dbModels.get(i).getInt("id");
                        String dept_current_no = dbModels.get(i).getString("dept_current_no").toString();
                        String back_content = dbModels.get(i).getString("back_content").toString();
                        re.setId(id);
                        re.setDept_current_no(dept_current_no);
                        re.setBack_content(back_content);
                        dicList.add(re);
                    }
                    return dicList;
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            // This catch does not reset dicList, so a NULL column partway through returns the rows
            // built so far. For example, with three rows where the second has a NULL back_content,
            // the result is a list holding only the first row.
            e.printStackTrace();
        }
        return dicList;
    }

    /**
     * 保存所有字典到SQLite3数据库
     *
     * @param ctx
     * @param dicList
     */
    @OnClick(0)
    public void insertDic(Context ctx, ArrayList<DictionaryNode> dicList) {
        // A null list is ignored. saveAll inserts the entries directly, without the lookup of
        // existing rows that the insert-or-update helpers perform.
        if (dicList != null) {
            try {
                DbUtils dbUtils = DbUtils.create(ctx, FNConfig.DB_NAME_FANFNICE,FNConfig.dbVersion, new DbUtils.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                    }
                });
                dbUtils.saveAll(dicList);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    public int selectDicNumber(Context context) {
        int dictionaryNumber = 0;
        try {
            DbUtils dbUtils = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE,FNConfig.dbVersion, new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                }
            });
            // The count comes from fetching every dictionary row and taking the list size, not
            // from a COUNT query.
            List<DbModel> dbModels = dbUtils.findDbModelAll(Selector.from(DictionaryNode.class).select("id", "dict_label_type", "dict_label", "dict_value", "dict_sort"));
            // If findDbModelAll returns null, size() throws a NullPointerException that is caught
            // below, and the result stays 0.
            dictionaryNumber = dbModels.size();
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return dictionaryNumber;
    }

    /**
     * 删除关于存储的数据表
     */
    public void deleteDict(Context mContext) {
        try {
            DbUtils dbUtils = DbUtils.create(mContext, FNConfig.DB_NAME_FANFNICE,FNConfig.dbVersion, new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                }
            });
            // All dictionary entries are removed at once by dropping the table, not by deleting
            // rows.
            dbUtils.dropTable(DictionaryNode.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    public void insertUserInfoByJobNo(Context context, UserInfoByJobNo userInfoByJobNo) {
        try {
            List<DbModel> dbModels;
            // Same save-or-update pattern as insertOrUpdateOneNodeDataHC, keyed on get_job. An
            // empty-string result from the lookup means save, and anything else means update.
            String json = selectUserInfoByJobNo(context, userInfoByJobNo.getGet_job());
            DbUtils dbUtils = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE,FNConfig.dbVersion, new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                }
            });
            if ("".equals(json)) {
                dbUtils.save(userInfoByJobNo);
            } else {
                dbModels = dbUtils.findDbModelAll(Selector.from(UserInfoByJobNo.class).select("id",
                        "get_job", "back_content").where("get_job", "=", userInfoByJobNo.getGet_job()));
                if (dbModels != null) {
                    if (dbModels.size() > 0) {
                        UserInfoByJobNo mUserInfoByJobNo = new UserInfoByJobNo();
                        String get_job = dbModels.get(0).getString("get_job").toString();
                        String back_content = dbModels.get(0).getString("back_content");
                        int id = dbModels.get(0).getInt("id");
                        mUserInfoByJobNo.setId(id);
                        // Only id and get_job come from the stored row. The new content comes from
                        // the argument.
                        mUserInfoByJobNo.setBack_content(userInfoByJobNo.getBack_content());
                        mUserInfoByJobNo.setGet_job(get_job);
                        dbUtils.update(mUserInfoByJobNo);
                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * The username argument is compared against the get_job column, the same key
     * insertUserInfoByJobNo passes in.
     */
    public String selectUserInfoByJobNo(Context context, String username) {
        String back_content = "";
        try {
            DbUtils dbUtils = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion, new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                }
            });
            List<DbModel> dbModels = dbUtils.findDbModelAll(Selector.from(UserInfoByJobNo.class).select("id",
                    "get_job", "back_content").where("get_job", "=", username));
            if (dbModels != null) {
                if (dbModels.size() > 0) {
                    back_content = dbModels.get(0).getString("back_content");
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return back_content;
    }


    /**
     * 查询找房搜索历史
     *
     * @return
     */
    public ArrayList<HousingSearchHistory> selectHousingSearchHistory(Context context, String input) {
        ArrayList<HousingSearchHistory> dicList = null;
        List<DbModel> dbModels;
        try {
            DbUtils dbUtils = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion, new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                }
            });
            // An empty input returns all history. A null input throws a NullPointerException here,
            // which is caught, so null is returned.
            if (input.equals("")) {
                dbModels = dbUtils.findDbModelAll(Selector.from(HousingSearchHistory.class).select("id", "name"));
            } else {
                // Substring match: input "park" builds the pattern "%park%" and matches any name
                // containing it. Any % or _ inside input also act as LIKE wildcards, because input
                // is concatenated into the pattern.
                dbModels = dbUtils.findDbModelAll(Selector.from(HousingSearchHistory.class).select("id", "name").where("name", "like", "%" + input + "%"));
            }
            if (dbModels != null) {
                if (dbModels.size() > 0) {
                    dicList = new ArrayList<HousingSearchHistory>();
                    for (int i = 0; i < dbModels.size(); i++) {
                        HousingSearchHistory re = new HousingSearchHistory();
                        int id = dbModels.get(i).getInt("id");
                        String name = dbModels.get(i).getString("name").toString();
                        re.setId(id);
                        re.setName(name);
                        dicList.add(re);
                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            // As in selectNodeDataHC, dicList is not reset here, so a NULL name partway through
            // returns the entries read before it.
            e.printStackTrace();
        }
        return dicList;
    }

    public void insertHousingSearchHistory(Context context, HousingSearchHistory housingSearchHistory) {
        try {
            List<DbModel> dbModels;
            // Uses the exact-match lookup, not the LIKE search, so "park" and "parking" are kept
            // as separate entries. A null result, whether from no match or a failure, leads to a
            // plain save.
            ArrayList<HousingSearchHistory> dicList = mySelectHousingSearchHistory(context, housingSearchHistory.getName());
            DbUtils dbUtils = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE,FNConfig.dbVersion, new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                }
            });
            if (dicList == null) {
                dbUtils.save(housingSearchHistory);
            } else {
                // An empty name reaches this branch whenever any history exists, because
                // mySelectHousingSearchHistory lists the whole table for "". The exact query below
                // then updates only a stored row whose name is itself empty.
                dbModels = dbUtils.findDbModelAll(Selector.from(HousingSearchHistory.class).select("id",
                        "name").where("name", "=", housingSearchHistory.getName()));
                if (dbModels != null) {
                    if (dbModels.size() > 0) {
                        HousingSearchHistory mHousingSearchHistory = new HousingSearchHistory();
                        int id = dbModels.get(0).getInt("id");
                        mHousingSearchHistory.setId(id);
                        mHousingSearchHistory.setName(housingSearchHistory.getName());
                        // The row is rewritten with its own id and the same name, so repeating a
                        // search keeps a single entry rather than adding another.
                        dbUtils.update(mHousingSearchHistory);
                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据名称查询找房搜索历史
     *
     * @return
     */
    private ArrayList<HousingSearchHistory> mySelectHousingSearchHistory(Context context, String name) {
        // Returns null both when nothing matches and when the lookup fails.
        // insertHousingSearchHistory reads null as "not stored yet".
        ArrayList<HousingSearchHistory> dicList = null;
        List<DbModel> dbModels;
        try {
            DbUtils dbUtils = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion, new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                }
            });
            if (name.equals("")) {
                dbModels = dbUtils.findDbModelAll(Selector.from(HousingSearchHistory.class).select("id", "name"));
            } else {
                // Uses "=" rather than LIKE, so only a name identical to the argument matches.
                dbModels = dbUtils.findDbModelAll(Selector.from(HousingSearchHistory.class).select("id", "name").where("name", "=", name));
            }
            if (dbModels != null) {
                if (dbModels.size() > 0) {
                    dicList = new ArrayList<HousingSearchHistory>();
                    for (int i = 0; i < dbModels.size(); i++) {
                        HousingSearchHistory re = new HousingSearchHistory();
                        int id = dbModels.get(i).getInt("id");
                        String names = dbModels.get(i).getString("name").toString();
                        re.setId(id);
                        re.setName(names);
                        dicList.add(re);
                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return dicList;
    }

    /**
     * 删除找房历史
     */
    public void deleteHousingSearchHistory(Context mContext, HousingSearchHistory searchHistory) {
        try {
            List<DbModel> dbModels;
            DbUtils dbUtils = DbUtils.create(mContext, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion, new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                }
            });
            // The rows fetched here serve only to confirm the table is not empty before delete is
            // called.
            dbModels = dbUtils.findDbModelAll(Selector.from(HousingSearchHistory.class).select("id", "name"));
            if (dbModels != null) {
                if (dbModels.size() > 0) {
                    // The caller's object is passed straight to delete. Entries returned by
                    // selectHousingSearchHistory carry the stored id read from the table.
                    dbUtils.delete(searchHistory);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除全部找房搜索历史
     */
    public void deleteAllHousingSearchHistory(Context mContext) {
        try {
            DbUtils dbUtils = DbUtils.create(mContext, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion, new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                }
            });
            // Clears all history by dropping the table, like deleteDict does for the dictionary.
            dbUtils.dropTable(HousingSearchHistory.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入经纪人信息
     *
     * @param context
     * @param mManagerInfoByJobNo
     */
    public void insertManagerInfoByJobNo(Context context, ManagerInfoByJobNo mManagerInfoByJobNo) {
        try {
            List<DbModel> dbModels;
            // A non-null result from selectManagerInfo means a row for this username exists. Null,
            // whether from no match or a failure, leads to a plain save.
            ManagerInfoByJobNo dicNode = selectManagerInfo(context, mManagerInfoByJobNo.getUsername());
            DbUtils dbUtils = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion, new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                }
            });
            if (dicNode == null) {
                dbUtils.save(mManagerInfoByJobNo);
            } else {
                dbModels = dbUtils.findDbModelAll(Selector.from(ManagerInfoByJobNo.class).select("id",
                        "username", "nickname", "image").where("username", "=", mManagerInfoByJobNo.getUsername()));
                    if (dbModels != null) {
                        if (dbModels.size() > 0) {
                            ManagerInfoByJobNo managerInfoByJobNo = new ManagerInfoByJobNo();
                            // The stored id is copied so that delete targets the existing row. The
                            // other fields are filled from the same row.
                            managerInfoByJobNo.setId(dbModels.get(0).getInt("id"));
                            managerInfoByJobNo.setImage(dbModels.get(0).getString("image"));
                            managerInfoByJobNo.setNickname(dbModels.get(0).getString("nickname"));
                            managerInfoByJobNo.setUsername(dbModels.get(0).getString("username"));
                            // The old row is deleted before the incoming object is saved, so the
                            // record is replaced rather than updated. Every column, including
                            // nickname and image, ends up taken from the argument.
                            dbUtils.delete(managerInfoByJobNo);
                            dbUtils.save(mManagerInfoByJobNo);
                        }
                    }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询经纪人信息
     *
     * @param context
     * @param username
     */
    public ManagerInfoByJobNo selectManagerInfo(Context context, String username) {
        // Stays null when no row matches or the query fails, which is what
        // insertManagerInfoByJobNo tests.
        ManagerInfoByJobNo managerInfoByJobNo = null;
        try {
            List<DbModel> dbModels;
            DbUtils dbUtils = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion, new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                }
            });
            dbModels = dbUtils.findDbModelAll(Selector.from(ManagerInfoByJobNo.class).select("id",
                    "username", "nickname", "image").where("username", "=", username));
            if (dbModels != null) {
                if (dbModels.size() > 0) {
                    // Only username, nickname and image are copied from the first matching row.
                    // The id is not set on the returned object.
                    managerInfoByJobNo = new ManagerInfoByJobNo();
                    managerInfoByJobNo.setUsername(dbModels.get(0).getString("username"));
                    managerInfoByJobNo.setNickname(dbModels.get(0).getString("nickname"));
                    managerInfoByJobNo.setImage(dbModels.get(0).getString("image"));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return managerInfoByJobNo;
    }

}
