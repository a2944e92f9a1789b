(ns jac.responder)

(defn -wow [s]
  (println "wow" s))

(defn -foo [s]
  (println "foo" s))

(defn -main
  "The first argument names the response; each further argument gets it, one line each."
  [& args]
  (if-let [respond ({"wow" -wow "foo" -foo} (first args))]
    (run! respond (rest args))
    (binding [*out* *err*]
      (println "usage: responder wow|foo TEXT..."))))
