// Stand-in for the unserved live-data server library, written from its callers in
// com.talvaria.livedata (001_com). It is not the published library source.
package com.talvaria.livedata;

import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/** One branch of a server's tag name space; the root has the empty branch path. */
public class FTLDBrowser
{
   private final FTLDServer server;
   private final String branch;

   FTLDBrowser(FTLDServer server, String branch)
   {
      this.server = server;
      this.branch = branch;
   }

   /** Last branch name, or the server path at the root. */
   public String getName()
   {
      if(branch.length() == 0)
         return server.getFtldPath().getPath();
      return branch.substring(branch.lastIndexOf('.') + 1);
   }

   /** Names of the sub-branches directly below this branch. */
   public Iterator getChildrenIterator() throws FTException
   {
      TreeSet<String> children = new TreeSet<String>();
      for(String rest : below())
         if(rest.indexOf('.') > 0)
            children.add(rest.substring(0, rest.indexOf('.')));
      return children.iterator();
   }

   public FTLDBrowser getChild(String name)
   {
      return new FTLDBrowser(server, branch.length() == 0 ? name : branch + "." + name);
   }

   /** Short names of the items directly in this branch. */
   public Iterator getItemIterator() throws FTException
   {
      TreeSet<String> items = new TreeSet<String>();
      for(String rest : below())
         if(rest.indexOf('.') < 0)
            items.add(rest);
      return items.iterator();
   }

   /** Full tag name of a short item name of this branch, or null if there is no such tag. */
   public String getFullName(String item) throws FTException
   {
      String name = branch.length() == 0 ? item : branch + "." + item;
      return server.space().exists(name) ? name : null;
   }

   private List<String> below() throws FTException
   {
      List<String> names = server.space().names();
      String prefix = branch.length() == 0 ? "" : branch + ".";
      for(Iterator<String> it = names.iterator(); it.hasNext();)
      {
         String name = it.next();
         if(name.startsWith(prefix))
            continue;
         it.remove();
      }
      for(int n = 0; n < names.size(); ++n)
         names.set(n, names.get(n).substring(prefix.length()));
      return names;
   }
}
